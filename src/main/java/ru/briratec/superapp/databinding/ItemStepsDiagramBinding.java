/*
 * Wraps the item_steps_diagram layout, whose ConstraintLayout root must contain a bar chart, a
 * button and a title text. inflate inflates the layout and passes its root to bind. bind looks up
 * the three children in a fixed order, stops at the first one missing and throws with its resource
 * name. Only when all three exist does it cast the root and call the private constructor.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;

import ru.briratec.superapp.R;

public final class ItemStepsDiagramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bar chart view from the com.github.mikephil.charting library. The lookup result is assigned
     * to this type, so an element of an unrelated class under the chart ID fails with a
     * ClassCastException in bind.
     */
    @NonNull
    public final BarChart chart;

    @NonNull
    public final Button pspStepsDiagramBt;

    @NonNull
    public final MaterialTextView titleTv;

    private ItemStepsDiagramBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
            @NonNull Button pspStepsDiagramBt, @NonNull MaterialTextView titleTv) {
        this.rootView = rootView;
        this.chart = chart;
        this.pspStepsDiagramBt = pspStepsDiagramBt;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStepsDiagramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStepsDiagramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done afterwards so that bind
        // receives the inflated root; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_steps_diagram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStepsDiagramBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so that after a break it names the view that was
        // absent.
        int id;
        missingId: {
            id = R.id.chart;
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.psp_steps_diagram_bt;
            Button pspStepsDiagramBt = ViewBindings.findChildViewById(rootView, id);
            if (pspStepsDiagramBt == null) {
                break missingId;
            }

            id = R.id.title_tv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only after chart, button and title have all been found. The root is cast
            // last.
            return new ItemStepsDiagramBinding((ConstraintLayout) rootView, chart,
                    pspStepsDiagramBt, titleTv);
        }
        // getResourceName yields the full package:type/entry form of the missing ID for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
