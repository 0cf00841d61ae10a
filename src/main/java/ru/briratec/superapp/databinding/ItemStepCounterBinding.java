/*
 * Holds typed references to the views of the item_step_counter layout, so callers can reach them
 * without repeated lookups. inflate inflates the layout and passes the root to bind; bind can also
 * be called directly on a root that is already inflated. Both paths end in the private
 * constructor, which only stores references. bind looks up thirteen required descendants by ID in
 * a fixed order and wraps one of them in its own nested binding. It throws on the first one that
 * is absent, so a returned instance has no null fields.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemStepCounterBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind fills it by casting the view it receives to
     * LinearLayout, so a root of any other class fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnContainer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final MaterialTextView lastTimeUpdateTv;

    /**
     * A nested binding for the included skeleton subtree, not a view. It is built by
     * ItemLightPspStepCounterSkeletonBinding.bind from the view found under loading_skeleton, and
     * that subtree's views are reached through it.
     */
    @NonNull
    public final ItemLightPspStepCounterSkeletonBinding loadingSkeleton;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final ImageView showDiagramIv;

    @NonNull
    public final MaterialCardView stepCounterCard;

    @NonNull
    public final MaterialButton stepCounterEnableBtn;

    @NonNull
    public final MaterialButton stepCounterProblemBtn;

    @NonNull
    public final MaterialTextView stepCounterTitleTv;

    @NonNull
    public final MaterialTextView stepsCountStepTv;

    @NonNull
    public final MaterialTextView stepsCountTv;

    @NonNull
    public final MaterialTextView stepsCounterNotAvailableTv;

    private ItemStepCounterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnContainer,
            @NonNull LinearLayout header, @NonNull MaterialTextView lastTimeUpdateTv,
            @NonNull ItemLightPspStepCounterSkeletonBinding loadingSkeleton,
            @NonNull ImageView refreshButton, @NonNull ImageView showDiagramIv,
            @NonNull MaterialCardView stepCounterCard, @NonNull MaterialButton stepCounterEnableBtn,
            @NonNull MaterialButton stepCounterProblemBtn,
            @NonNull MaterialTextView stepCounterTitleTv,
            @NonNull MaterialTextView stepsCountStepTv, @NonNull MaterialTextView stepsCountTv,
            @NonNull MaterialTextView stepsCounterNotAvailableTv) {
        // Only stores references. The constructor is private and called only from bind, so every
        // presence check has already passed by the time it runs.
        this.rootView = rootView;
        this.btnContainer = btnContainer;
        this.header = header;
        this.lastTimeUpdateTv = lastTimeUpdateTv;
        this.loadingSkeleton = loadingSkeleton;
        this.refreshButton = refreshButton;
        this.showDiagramIv = showDiagramIv;
        this.stepCounterCard = stepCounterCard;
        this.stepCounterEnableBtn = stepCounterEnableBtn;
        this.stepCounterProblemBtn = stepCounterProblemBtn;
        this.stepCounterTitleTv = stepCounterTitleTv;
        this.stepsCountStepTv = stepsCountStepTv;
        this.stepsCountTv = stepsCountTv;
        this.stepsCounterNotAvailableTv = stepsCounterNotAvailableTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent to build them from, the layout
     * params declared on the root tag are not applied.
     */
    @NonNull
    public static ItemStepCounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while still returning the inflated root, which bind needs. Attaching is done
        // separately below, and attachToParent true with a null parent fails on parent.addView.
        View root = inflater.inflate(R.layout.item_step_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required view in the order written. The first absent one ends the search, so a
     * layout missing several IDs reports only the earliest in this sequence.
     */
    @NonNull
    public static ItemStepCounterBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after a break it still holds the ID of the view that
        // failed; the exception message is built from it.
        int id;
        missingId: {
            id = R.id.btn_container;
            // findChildViewById searches the descendants of rootView rather than rootView itself,
            // and yields null when nothing carries the ID.
            FrameLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
            if (btnContainer == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.last_time_update_tv;
            MaterialTextView lastTimeUpdateTv = ViewBindings.findChildViewById(rootView, id);
            if (lastTimeUpdateTv == null) {
                break missingId;
            }

            id = R.id.loading_skeleton;
            // Fetched as a plain View because it roots an included layout. The nested bind below
            // runs that layout's own checks before the remaining lookups here continue.
            View loadingSkeleton = ViewBindings.findChildViewById(rootView, id);
            if (loadingSkeleton == null) {
                break missingId;
            }
            ItemLightPspStepCounterSkeletonBinding binding_loadingSkeleton = ItemLightPspStepCounterSkeletonBinding.bind(loadingSkeleton);

            id = R.id.refresh_button;
            ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            id = R.id.show_diagram_iv;
            ImageView showDiagramIv = ViewBindings.findChildViewById(rootView, id);
            if (showDiagramIv == null) {
                break missingId;
            }

            id = R.id.step_counter_card;
            MaterialCardView stepCounterCard = ViewBindings.findChildViewById(rootView, id);
            if (stepCounterCard == null) {
                break missingId;
            }

            id = R.id.step_counter_enable_btn;
            MaterialButton stepCounterEnableBtn = ViewBindings.findChildViewById(rootView, id);
            if (stepCounterEnableBtn == null) {
                break missingId;
            }

            id = R.id.step_counter_problem_btn;
            MaterialButton stepCounterProblemBtn = ViewBindings.findChildViewById(rootView, id);
            if (stepCounterProblemBtn == null) {
                break missingId;
            }

            id = R.id.step_counter_title_tv;
            MaterialTextView stepCounterTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stepCounterTitleTv == null) {
                break missingId;
            }

            id = R.id.steps_count_step_tv;
            MaterialTextView stepsCountStepTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsCountStepTv == null) {
                break missingId;
            }

            id = R.id.steps_count_tv;
            MaterialTextView stepsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsCountTv == null) {
                break missingId;
            }

            id = R.id.steps_counter_not_available_tv;
            MaterialTextView stepsCounterNotAvailableTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsCounterNotAvailableTv == null) {
                break missingId;
            }

            // Reached only once all thirteen lookups have succeeded. The cast of rootView comes
            // last, after every child is known to exist.
            return new ItemStepCounterBinding((LinearLayout) rootView, btnContainer, header,
                    lastTimeUpdateTv, binding_loadingSkeleton, refreshButton, showDiagramIv,
                    stepCounterCard, stepCounterEnableBtn, stepCounterProblemBtn,
                    stepCounterTitleTv, stepsCountStepTv, stepsCountTv, stepsCounterNotAvailableTv);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
        // header view yields a message ending in ":id/header".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
