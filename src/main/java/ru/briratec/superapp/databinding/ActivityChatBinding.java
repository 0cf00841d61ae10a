/*
 * Connects the views of the R.layout.activity_chat layout to typed final fields, so callers reach
 * them without doing their own id lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an existing root view to bind, and both paths end in bind. bind
 * looks up each id under the root in a fixed order. At the first id it cannot find, it stops and
 * throws a NullPointerException naming that id. Only when every lookup succeeds does it call the
 * private constructor, which stores each reference once, after which getRoot returns the root
 * ConstraintLayout that came into bind.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.stfalcon.chatkit.messages.MessagesList;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;

/**
 * Holds one reference per named view of the chat layout plus the root. All fields are final and
 * set only in the private constructor, so an instance never changes which views it points to. An
 * instance can only be obtained from bind or inflate.
 */
public final class ActivityChatBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and returned by getRoot. bind casts the view it
   * receives to ConstraintLayout, so a layout whose root is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is marked non-null because bind refuses to build the object when any
   * of these views is absent. Each field's declared class is the type the lookup in bind assigns
   * to, so a layout element of an unrelated class fails with a ClassCastException during bind.
   */
  @NonNull
  public final ImageView attachmentIv;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView backText;

  /**
   * A ConstraintLayout Barrier, a helper that positions itself at the edge of the widgets it
   * references and draws nothing itself. It is still a view with an id, so it is required and kept
   * like the others.
   */
  @NonNull
  public final Barrier barrierForScrollToBottom;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Typed as plain View, so any view class under bottom_divider satisfies the lookup; only the
   * presence of the id is checked.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Barrier bottomFieldsBarrier;

  @NonNull
  public final ConstraintLayout chatHistoryField;

  /**
   * A ComposeView, a host into which Jetpack Compose content can be placed with setContent. It is
   * found by id just like the classic views.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout connectLl;

  @NonNull
  public final Button consultationJoinBtn;

  @NonNull
  public final TextView consultationTextTv;

  @NonNull
  public final TextView consultationTimerTv;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every widget it
   * references, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ConstraintLayout disclaimer;

  @NonNull
  public final Barrier disclaimerBarrier;

  @NonNull
  public final View disclaimerBottomDivider;

  @NonNull
  public final ConstraintLayout disclaimerConsultation;

  @NonNull
  public final Barrier disclaimerConsultationBarrier;

  @NonNull
  public final ImageView disclaimerConsultationIc;

  @NonNull
  public final Button disclaimerConsultationOpenBtn;

  @NonNull
  public final TextView disclaimerConsultationTv;

  @NonNull
  public final ImageView disclaimerIc;

  @NonNull
  public final View disclaimerSpacer;

  @NonNull
  public final TextView disclaimerTv;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final Group doctorsHeaderGroup;

  @NonNull
  public final View doctorsOnlineStatusView;

  @NonNull
  public final TextView doctorsTitleTv;

  /**
   * Declared with the app's own FullscreenErrorView type, so the element under error_view must be
   * that class or a subclass of it.
   */
  @NonNull
  public final FullscreenErrorView errorView;

  @NonNull
  public final TextView historyActionTv;

  @NonNull
  public final ImageView historyIconIv;

  @NonNull
  public final TextView historySubtitleTv;

  @NonNull
  public final TextView historyTitleTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final AppCompatEditText messageInputEt;

  @NonNull
  public final LinearLayout messageInputLl;

  /**
   * Typed as the chatkit MessagesList, so the element under messages_list must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ImageView newMessageCounterIv;

  @NonNull
  public final TextView newMessageCounterTv;

  /**
   * A separate Group from doctorsHeaderGroup and contentGroup, so each set of referenced widgets
   * can be toggled on its own.
   */
  @NonNull
  public final Group onlineConsultationToolbarGroup;

  @NonNull
  public final View onlineStatusView;

  /**
   * Kept as LottieAnimationView so its animation methods are reachable without a cast at the call
   * site.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ConstraintLayout scrollToNewMessagesContainer;

  @NonNull
  public final ImageView scrollToNewMessagesIv;

  @NonNull
  public final ImageView sendButtonIv;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * A Material ShapeableImageView rather than a plain ImageView, so shape settings on it are
   * reachable through this field.
   */
  @NonNull
  public final ShapeableImageView toolbarDoctorImgIv;

  @NonNull
  public final TextView toolbarDoctorNameTv;

  @NonNull
  public final TextView toolbarDoctorSpecializationTv;

  @NonNull
  public final TextView toolbarTimerTv;

  @NonNull
  public final FrameLayout voluntaryConsent;

  /**
   * A second ComposeView, distinct from composeView; each is found under its own id and hosts its
   * own content.
   */
  @NonNull
  public final ComposeView voluntaryConsentCompose;

  /**
   * Only bind calls this, with every argument already checked for null. The parameters are
   * positional and many share a type (for example, several TextViews). Adding or reordering a
   * field therefore means changing this list, the assignments and the call in bind together, or
   * two references of the same type can land in each other's fields without a compile error.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView attachmentIv,
      @NonNull ImageView backArrow, @NonNull LinearLayout backLl, @NonNull TextView backText,
      @NonNull Barrier barrierForScrollToBottom, @NonNull FrameLayout bottomContainer,
      @NonNull View bottomDivider, @NonNull Barrier bottomFieldsBarrier,
      @NonNull ConstraintLayout chatHistoryField, @NonNull ComposeView composeView,
      @NonNull ConstraintLayout connectLl, @NonNull Button consultationJoinBtn,
      @NonNull TextView consultationTextTv, @NonNull TextView consultationTimerTv,
      @NonNull Group contentGroup, @NonNull ConstraintLayout disclaimer,
      @NonNull Barrier disclaimerBarrier, @NonNull View disclaimerBottomDivider,
      @NonNull ConstraintLayout disclaimerConsultation,
      @NonNull Barrier disclaimerConsultationBarrier, @NonNull ImageView disclaimerConsultationIc,
      @NonNull Button disclaimerConsultationOpenBtn, @NonNull TextView disclaimerConsultationTv,
      @NonNull ImageView disclaimerIc, @NonNull View disclaimerSpacer,
      @NonNull TextView disclaimerTv, @NonNull Barrier dividerBarrier,
      @NonNull Group doctorsHeaderGroup, @NonNull View doctorsOnlineStatusView,
      @NonNull TextView doctorsTitleTv, @NonNull FullscreenErrorView errorView,
      @NonNull TextView historyActionTv, @NonNull ImageView historyIconIv,
      @NonNull TextView historySubtitleTv, @NonNull TextView historyTitleTv,
      @NonNull ImageView iconIv, @NonNull AppCompatEditText messageInputEt,
      @NonNull LinearLayout messageInputLl, @NonNull MessagesList messagesList,
      @NonNull ImageView newMessageCounterIv, @NonNull TextView newMessageCounterTv,
      @NonNull Group onlineConsultationToolbarGroup, @NonNull View onlineStatusView,
      @NonNull LottieAnimationView progressAnimation,
      @NonNull ConstraintLayout scrollToNewMessagesContainer,
      @NonNull ImageView scrollToNewMessagesIv, @NonNull ImageView sendButtonIv,
      @NonNull TextView subtitleTv, @NonNull ConstraintLayout toolbar,
      @NonNull ShapeableImageView toolbarDoctorImgIv, @NonNull TextView toolbarDoctorNameTv,
      @NonNull TextView toolbarDoctorSpecializationTv, @NonNull TextView toolbarTimerTv,
      @NonNull FrameLayout voluntaryConsent, @NonNull ComposeView voluntaryConsentCompose) {
    // Plain stores with no copying or further lookups. After this, the object holds exactly the
    // views bind found.
    this.rootView = rootView;
    this.attachmentIv = attachmentIv;
    this.backArrow = backArrow;
    this.backLl = backLl;
    this.backText = backText;
    this.barrierForScrollToBottom = barrierForScrollToBottom;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.bottomFieldsBarrier = bottomFieldsBarrier;
    this.chatHistoryField = chatHistoryField;
    this.composeView = composeView;
    this.connectLl = connectLl;
    this.consultationJoinBtn = consultationJoinBtn;
    this.consultationTextTv = consultationTextTv;
    this.consultationTimerTv = consultationTimerTv;
    this.contentGroup = contentGroup;
    this.disclaimer = disclaimer;
    this.disclaimerBarrier = disclaimerBarrier;
    this.disclaimerBottomDivider = disclaimerBottomDivider;
    this.disclaimerConsultation = disclaimerConsultation;
    this.disclaimerConsultationBarrier = disclaimerConsultationBarrier;
    this.disclaimerConsultationIc = disclaimerConsultationIc;
    this.disclaimerConsultationOpenBtn = disclaimerConsultationOpenBtn;
    this.disclaimerConsultationTv = disclaimerConsultationTv;
    this.disclaimerIc = disclaimerIc;
    this.disclaimerSpacer = disclaimerSpacer;
    this.disclaimerTv = disclaimerTv;
    this.dividerBarrier = dividerBarrier;
    this.doctorsHeaderGroup = doctorsHeaderGroup;
    this.doctorsOnlineStatusView = doctorsOnlineStatusView;
    this.doctorsTitleTv = doctorsTitleTv;
    this.errorView = errorView;
    this.historyActionTv = historyActionTv;
    this.historyIconIv = historyIconIv;
    this.historySubtitleTv = historySubtitleTv;
    this.historyTitleTv = historyTitleTv;
    this.iconIv = iconIv;
    this.messageInputEt = messageInputEt;
    this.messageInputLl = messageInputLl;
    this.messagesList = messagesList;
    this.newMessageCounterIv = newMessageCounterIv;
    this.newMessageCounterTv = newMessageCounterTv;
    this.onlineConsultationToolbarGroup = onlineConsultationToolbarGroup;
    this.onlineStatusView = onlineStatusView;
    this.progressAnimation = progressAnimation;
    this.scrollToNewMessagesContainer = scrollToNewMessagesContainer;
    this.scrollToNewMessagesIv = scrollToNewMessagesIv;
    this.sendButtonIv = sendButtonIv;
    this.subtitleTv = subtitleTv;
    this.toolbar = toolbar;
    this.toolbarDoctorImgIv = toolbarDoctorImgIv;
    this.toolbarDoctorNameTv = toolbarDoctorNameTv;
    this.toolbarDoctorSpecializationTv = toolbarDoctorSpecializationTv;
    this.toolbarTimerTv = toolbarTimerTv;
    this.voluntaryConsent = voluntaryConsent;
    this.voluntaryConsentCompose = voluntaryConsentCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, which for inflate is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. With a null parent, the inflater
    // builds no layout params from the root's layout attributes, and the result is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params matching the parent's type. The attach is done
    // by hand below because LayoutInflater returns the parent, not the layout's own root, when it
    // attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // With attachToParent true, parent must be non-null, otherwise parent.addView throws a
    // NullPointerException. With false, parent serves only to produce layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach. A missing view therefore still throws even though
    // the root may already sit in the parent.
    return bind(root);
  }

  /**
   * Resolves each required id below rootView with ViewBindings.findChildViewById, in the same
   * order as the fields, and returns a new binding only if all are found. The outcome is all or
   * nothing, with no partially filled binding, and the views are neither modified nor attached
   * anywhere. The caller must pass the root of this layout, and that root must be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Labeled block used as a forward jump: every failed check breaks out to the code after the
    // block, where id still holds the id of the view that was not found, and the only normal exit
    // is the return at the end. Example: if attachment_iv and back_arrow exist but back_ll does
    // not, id equals R.id.back_ll at the break and the exception names back_ll.
    missingId: {
      // id is written before each lookup rather than after, so it always names the view being
      // searched when a break fires. Swapping the order would report the previously found view
      // instead of the missing one.
      id = R.id.attachment_iv;
      // findChildViewById returns null rather than throwing when no view with this id exists under
      // rootView, and the null check relies on that. The result's type comes from the declared
      // local, so a wrong class fails here with a ClassCastException, not with the missing-view
      // message.
      ImageView attachmentIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIv == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.back_text;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      // Barriers and Groups are ConstraintLayout helper views. They carry ids and are found the
      // same way as visible widgets, and they are just as required.
      id = R.id.barrier_for_scroll_to_bottom;
      Barrier barrierForScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierForScrollToBottom == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_fields_barrier;
      Barrier bottomFieldsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomFieldsBarrier == null) {
        break missingId;
      }

      id = R.id.chat_history_field;
      ConstraintLayout chatHistoryField = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryField == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.connect_ll;
      ConstraintLayout connectLl = ViewBindings.findChildViewById(rootView, id);
      if (connectLl == null) {
        break missingId;
      }

      id = R.id.consultation_join_btn;
      Button consultationJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (consultationJoinBtn == null) {
        break missingId;
      }

      id = R.id.consultation_text_tv;
      TextView consultationTextTv = ViewBindings.findChildViewById(rootView, id);
      if (consultationTextTv == null) {
        break missingId;
      }

      id = R.id.consultation_timer_tv;
      TextView consultationTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (consultationTimerTv == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The disclaimer lookups that follow check the container and then each piece inside it.
      // Failing any one aborts the whole bind, so every one of these views must exist in the
      // layout even when it is not shown.
      id = R.id.disclaimer;
      ConstraintLayout disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimer_barrier;
      Barrier disclaimerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerBarrier == null) {
        break missingId;
      }

      id = R.id.disclaimer_bottom_divider;
      View disclaimerBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerBottomDivider == null) {
        break missingId;
      }

      id = R.id.disclaimer_consultation;
      ConstraintLayout disclaimerConsultation = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerConsultation == null) {
        break missingId;
      }

      id = R.id.disclaimer_consultation_barrier;
      Barrier disclaimerConsultationBarrier = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerConsultationBarrier == null) {
        break missingId;
      }

      id = R.id.disclaimer_consultation_ic;
      ImageView disclaimerConsultationIc = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerConsultationIc == null) {
        break missingId;
      }

      id = R.id.disclaimer_consultation_open_btn;
      Button disclaimerConsultationOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerConsultationOpenBtn == null) {
        break missingId;
      }

      id = R.id.disclaimer_consultation_tv;
      TextView disclaimerConsultationTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerConsultationTv == null) {
        break missingId;
      }

      id = R.id.disclaimer_ic;
      ImageView disclaimerIc = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerIc == null) {
        break missingId;
      }

      id = R.id.disclaimer_spacer;
      View disclaimerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerSpacer == null) {
        break missingId;
      }

      id = R.id.disclaimer_tv;
      TextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.divider_barrier;
      Barrier dividerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dividerBarrier == null) {
        break missingId;
      }

      id = R.id.doctors_header_group;
      Group doctorsHeaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (doctorsHeaderGroup == null) {
        break missingId;
      }

      id = R.id.doctors_online_status_view;
      View doctorsOnlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (doctorsOnlineStatusView == null) {
        break missingId;
      }

      id = R.id.doctors_title_tv;
      TextView doctorsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorsTitleTv == null) {
        break missingId;
      }

      id = R.id.error_view;
      FullscreenErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.history_action_tv;
      TextView historyActionTv = ViewBindings.findChildViewById(rootView, id);
      if (historyActionTv == null) {
        break missingId;
      }

      id = R.id.history_icon_iv;
      ImageView historyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (historyIconIv == null) {
        break missingId;
      }

      id = R.id.history_subtitle_tv;
      TextView historySubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historySubtitleTv == null) {
        break missingId;
      }

      id = R.id.history_title_tv;
      TextView historyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.message_input_et;
      AppCompatEditText messageInputEt = ViewBindings.findChildViewById(rootView, id);
      if (messageInputEt == null) {
        break missingId;
      }

      id = R.id.message_input_ll;
      LinearLayout messageInputLl = ViewBindings.findChildViewById(rootView, id);
      if (messageInputLl == null) {
        break missingId;
      }

      id = R.id.messages_list;
      // bind only locates the list. No adapter, layout manager or listener is set on it in this
      // class.
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.new_message_counter_iv;
      ImageView newMessageCounterIv = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCounterIv == null) {
        break missingId;
      }

      id = R.id.new_message_counter_tv;
      TextView newMessageCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCounterTv == null) {
        break missingId;
      }

      id = R.id.online_consultation_toolbar_group;
      Group onlineConsultationToolbarGroup = ViewBindings.findChildViewById(rootView, id);
      if (onlineConsultationToolbarGroup == null) {
        break missingId;
      }

      id = R.id.online_status_view;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.progress_animation;
      LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.scroll_to_new_messages_container;
      ConstraintLayout scrollToNewMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollToNewMessagesContainer == null) {
        break missingId;
      }

      id = R.id.scroll_to_new_messages_iv;
      ImageView scrollToNewMessagesIv = ViewBindings.findChildViewById(rootView, id);
      if (scrollToNewMessagesIv == null) {
        break missingId;
      }

      id = R.id.send_button_iv;
      ImageView sendButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonIv == null) {
        break missingId;
      }

      id = R.id.subtitle_tv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If an id occurs more than once under the root, the lookup yields only one of those views,
      // and the others cannot be reached through this binding.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_doctor_img_iv;
      ShapeableImageView toolbarDoctorImgIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDoctorImgIv == null) {
        break missingId;
      }

      id = R.id.toolbar_doctor_name_tv;
      TextView toolbarDoctorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDoctorNameTv == null) {
        break missingId;
      }

      id = R.id.toolbar_doctor_specialization_tv;
      TextView toolbarDoctorSpecializationTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDoctorSpecializationTv == null) {
        break missingId;
      }

      id = R.id.toolbar_timer_tv;
      TextView toolbarTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTimerTv == null) {
        break missingId;
      }

      id = R.id.voluntary_consent;
      FrameLayout voluntaryConsent = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryConsent == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every required view was found and the constructor can
      // run.
      id = R.id.voluntary_consent_compose;
      ComposeView voluntaryConsentCompose = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryConsentCompose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a missing child view
      // is reported before a wrong root type would be.
      return new ActivityChatBinding((ConstraintLayout) rootView, attachmentIv, backArrow, backLl,
          backText, barrierForScrollToBottom, bottomContainer, bottomDivider, bottomFieldsBarrier,
          chatHistoryField, composeView, connectLl, consultationJoinBtn, consultationTextTv,
          consultationTimerTv, contentGroup, disclaimer, disclaimerBarrier, disclaimerBottomDivider,
          disclaimerConsultation, disclaimerConsultationBarrier, disclaimerConsultationIc,
          disclaimerConsultationOpenBtn, disclaimerConsultationTv, disclaimerIc, disclaimerSpacer,
          disclaimerTv, dividerBarrier, doctorsHeaderGroup, doctorsOnlineStatusView, doctorsTitleTv,
          errorView, historyActionTv, historyIconIv, historySubtitleTv, historyTitleTv, iconIv,
          messageInputEt, messageInputLl, messagesList, newMessageCounterIv, newMessageCounterTv,
          onlineConsultationToolbarGroup, onlineStatusView, progressAnimation,
          scrollToNewMessagesContainer, scrollToNewMessagesIv, sendButtonIv, subtitleTv, toolbar,
          toolbarDoctorImgIv, toolbarDoctorNameTv, toolbarDoctorSpecializationTv, toolbarTimerTv,
          voluntaryConsent, voluntaryConsentCompose);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in the form package:type/entry, for example ending in id/back_ll, which is easier to
    // act on in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the non-null return annotation true. When the
    // layout and this class disagree, the caller gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
