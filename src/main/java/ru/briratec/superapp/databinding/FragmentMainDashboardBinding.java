/*
 * Binds the main dashboard layout, R.layout.fragment_main_dashboard, whose root is a FrameLayout,
 * to typed fields for its RecyclerView, SwipeRefreshLayout, error view, three custom views and an
 * included layout. inflate builds the tree and passes the root to bind. bind resolves each id in
 * order and throws a NullPointerException naming the first one absent. The included layout is
 * handled differently: its view is found like any other, then handed to
 * LayoutActiveConsultationInfoBinding.bind, and the field keeps that nested binding, not the view.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;
import ru.briratec.superapp.ui.common.view.FullscreenErrorView;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.ComponentsCard;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.EmergencySosButtonView;
import ru.briratec.superapp.ui.dashboard.maindashboard.view.MedPacsView;

public final class
FragmentMainDashboardBinding
        implements ViewBinding {
    /**
     * Root returned by getRoot; unlike the other fields it is never looked up by id.
     */
    @NonNull
    private final
    FrameLayout rootView;

    /**
     * Holds a nested binding rather than a view; the included layout's own views are reached
     * through it.
     */
    @NonNull
    public final
    LayoutActiveConsultationInfoBinding activeConsultationInfo;

    @NonNull
    public final
    ComponentsCard cardComponents;

    @NonNull
    public final
    RecyclerView contentRv;

    @NonNull
    public final
    SwipeRefreshLayout contentSrl;

    @NonNull
    public final
    FullscreenErrorView fullscreenErrorView;

    @NonNull
    public final
    MedPacsView medPacsComponents;

    @NonNull
    public final
    EmergencySosButtonView sosComponent;

    private
    FragmentMainDashboardBinding(
            @NonNull FrameLayout rootView,
            @NonNull LayoutActiveConsultationInfoBinding activeConsultationInfo,
            @NonNull ComponentsCard cardComponents,
            @NonNull RecyclerView contentRv,
            @NonNull SwipeRefreshLayout contentSrl,
            @NonNull FullscreenErrorView fullscreenErrorView,
            @NonNull MedPacsView medPacsComponents,
            @NonNull EmergencySosButtonView sosComponent
    ) {
        this.rootView = rootView;
        this.activeConsultationInfo = activeConsultationInfo;
        this.cardComponents = cardComponents;
        this.contentRv = contentRv;
        this.contentSrl = contentSrl;
        this.fullscreenErrorView = fullscreenErrorView;
        this.medPacsComponents = medPacsComponents;
        this.sosComponent = sosComponent;
    }

    @NonNull
    @Override
    public
    FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static
    FragmentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static
    FragmentMainDashboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout root that bind expects;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_main_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static
    FragmentMainDashboardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId:
        {
            // The included layout is looked up as a plain View, since only its presence is checked
            // here.
            id = R.id.active_consultation_info;
            View activeConsultationInfo = ViewBindings.findChildViewById(rootView, id);
            if (activeConsultationInfo == null) {
                break
                // Missing required view with ID: activeConsultationInfo
                missingId;
            }
            // The nested bind runs at once, before card_components and the later ids are checked.
            LayoutActiveConsultationInfoBinding binding_activeConsultationInfo = LayoutActiveConsultationInfoBinding.bind(activeConsultationInfo);

            id = R.id.card_components;
            ComponentsCard cardComponents = ViewBindings.findChildViewById(rootView, id);
            if (cardComponents == null) {
                break
                // Missing required view with ID: cardComponents
                missingId;
            }

            // Each id is searched from the root, not from a view found earlier, so content_rv is
            // found wherever it sits below the root.
            id = R.id.content_rv;
            RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
            if (contentRv == null) {
                break
                // Missing required view with ID: contentRv
                missingId;
            }

            id = R.id.content_srl;
            SwipeRefreshLayout contentSrl = ViewBindings.findChildViewById(rootView, id);
            if (contentSrl == null) {
                break
                // Missing required view with ID: contentSrl
                missingId;
            }

            id = R.id.fullscreen_error_view;
            // The assignment fixes the type, so a view with this id of any other class throws
            // ClassCastException rather than counting as missing.
            FullscreenErrorView fullscreenErrorView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenErrorView == null) {
                break
                // Missing required view with ID: fullscreenErrorView
                missingId;
            }

            id = R.id.med_pacs_components;
            MedPacsView medPacsComponents = ViewBindings.findChildViewById(rootView, id);
            if (medPacsComponents == null) {
                break
                // Missing required view with ID: medPacsComponents
                missingId;
            }

            id = R.id.sos_component;
            EmergencySosButtonView sosComponent = ViewBindings.findChildViewById(rootView, id);
            if (sosComponent == null) {
                break
                // Missing required view with ID: sosComponent
                missingId;
            }

            // The root is cast to FrameLayout only here, after all lookups, so a root of another
            // ViewGroup type passes every check and then throws ClassCastException.
            return new
            FragmentMainDashboardBinding(
                    (FrameLayout) rootView,
                    binding_activeConsultationInfo,
                    cardComponents,
                    contentRv,
                    contentSrl,
                    fullscreenErrorView,
                    medPacsComponents,
                    sosComponent
            );
        }
        // Reached only by a break. id holds the absent view, and getResourceName gives its full
        // name, e.g. ru.briratec.superapp:id/content_rv.
        throw new
        NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
