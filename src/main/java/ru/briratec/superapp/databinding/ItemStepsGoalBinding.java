/*
 * Wraps the item_steps_goal layout, whose ConstraintLayout root must contain nine MaterialTextView
 * children and one LinearProgressIndicator. inflate inflates the layout and passes the root to
 * bind, or callers call bind on a root they already have. bind checks the ten IDs in a fixed order
 * and throws on the first one missing. Only when all are present does it cast the root and hand
 * everything to the private constructor, so no field of a returned binding is null.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemStepsGoalBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the given view, so a root that is not a
     * ConstraintLayout throws a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView descriptionTv;

    @NonNull
    public final MaterialTextView moreTv;

    @NonNull
    public final MaterialTextView remainStepsDescriptionTv;

    @NonNull
    public final MaterialTextView remainStepsProgressTitleTv;

    @NonNull
    public final MaterialTextView remainStepsTv;

    @NonNull
    public final MaterialTextView stepsCounterStatusTv;

    @NonNull
    public final MaterialTextView stepsCounterZeroRecommendationTv;

    @NonNull
    public final MaterialTextView stepsCounterZeroStepsTv;

    /**
     * The one child that is not a MaterialTextView. Its lookup result is assigned to this type, so
     * another class under steps_goal_progress_indicator fails with a ClassCastException in bind.
     */
    @NonNull
    public final LinearProgressIndicator stepsGoalProgressIndicator;

    @NonNull
    public final MaterialTextView stepsGoalTitleTv;

    /**
     * Parameters follow the same order as the lookups in bind, which is alphabetical by ID. Most
     * share the MaterialTextView type, so swapping two arguments in the call would still compile
     * and bind the wrong views to the fields.
     */
    private ItemStepsGoalBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView descriptionTv, @NonNull MaterialTextView moreTv,
            @NonNull MaterialTextView remainStepsDescriptionTv,
            @NonNull MaterialTextView remainStepsProgressTitleTv,
            @NonNull MaterialTextView remainStepsTv, @NonNull MaterialTextView stepsCounterStatusTv,
            @NonNull MaterialTextView stepsCounterZeroRecommendationTv,
            @NonNull MaterialTextView stepsCounterZeroStepsTv,
            @NonNull LinearProgressIndicator stepsGoalProgressIndicator,
            @NonNull MaterialTextView stepsGoalTitleTv) {
        this.rootView = rootView;
        this.descriptionTv = descriptionTv;
        this.moreTv = moreTv;
        this.remainStepsDescriptionTv = remainStepsDescriptionTv;
        this.remainStepsProgressTitleTv = remainStepsProgressTitleTv;
        this.remainStepsTv = remainStepsTv;
        this.stepsCounterStatusTv = stepsCounterStatusTv;
        this.stepsCounterZeroRecommendationTv = stepsCounterZeroRecommendationTv;
        this.stepsCounterZeroStepsTv = stepsCounterZeroStepsTv;
        this.stepsGoalProgressIndicator = stepsGoalProgressIndicator;
        this.stepsGoalTitleTv = stepsGoalTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout params declared on the root tag are not applied.
     */
    @NonNull
    public static ItemStepsGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepsGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, lets the inflater build the root's layout params without
        // attaching it. Attaching is done below so that bind gets the inflated root;
        // attachToParent true with a null parent fails on addView.
        View root = inflater.inflate(R.layout.item_steps_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must succeed before the next runs. A layout missing several IDs reports only the
     * first one in this order, for example description_tv before more_tv.
     */
    @NonNull
    public static ItemStepsGoalBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.description_tv;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when no view has the ID.
            MaterialTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.more_tv;
            MaterialTextView moreTv = ViewBindings.findChildViewById(rootView, id);
            if (moreTv == null) {
                break missingId;
            }

            id = R.id.remain_steps_description_tv;
            MaterialTextView remainStepsDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (remainStepsDescriptionTv == null) {
                break missingId;
            }

            id = R.id.remain_steps_progress_title_tv;
            MaterialTextView remainStepsProgressTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (remainStepsProgressTitleTv == null) {
                break missingId;
            }

            id = R.id.remain_steps_tv;
            MaterialTextView remainStepsTv = ViewBindings.findChildViewById(rootView, id);
            if (remainStepsTv == null) {
                break missingId;
            }

            id = R.id.steps_counter_status_tv;
            MaterialTextView stepsCounterStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsCounterStatusTv == null) {
                break missingId;
            }

            id = R.id.steps_counter_zero_recommendation_tv;
            MaterialTextView stepsCounterZeroRecommendationTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsCounterZeroRecommendationTv == null) {
                break missingId;
            }

            id = R.id.steps_counter_zero_steps_tv;
            MaterialTextView stepsCounterZeroStepsTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsCounterZeroStepsTv == null) {
                break missingId;
            }

            id = R.id.steps_goal_progress_indicator;
            LinearProgressIndicator stepsGoalProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (stepsGoalProgressIndicator == null) {
                break missingId;
            }

            id = R.id.steps_goal_title_tv;
            MaterialTextView stepsGoalTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stepsGoalTitleTv == null) {
                break missingId;
            }

            // Reached only after all ten children are found. The argument order must match the
            // constructor's parameter order.
            return new ItemStepsGoalBinding((ConstraintLayout) rootView, descriptionTv, moreTv,
                    remainStepsDescriptionTv, remainStepsProgressTitleTv, remainStepsTv,
                    stepsCounterStatusTv, stepsCounterZeroRecommendationTv, stepsCounterZeroStepsTv,
                    stepsGoalProgressIndicator, stepsGoalTitleTv);
        }
        // The numeric ID becomes a readable package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
