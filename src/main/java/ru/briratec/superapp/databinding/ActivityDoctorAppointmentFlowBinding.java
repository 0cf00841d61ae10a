/*
 * Inflates or binds the appointment flow layout and checks that its fragment container exists.
 * Both inflate paths end in bind, which looks the container up under the root, casts the root to
 * FrameLayout and throws when the container is absent.
 */
package ru.briratec.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.briratec.superapp.R;

/**
 * Typed handle to the appointment flow layout: the container that holds the flow's
 * fragments.
 */
public final class ActivityDoctorAppointmentFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView containerView;

  private ActivityDoctorAppointmentFlowBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorAppointmentFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorAppointmentFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_appointment_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorAppointmentFlowBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the view that was not found, so the error names it.
    missingId: {
      id = R.id.container_view;
      FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      return new ActivityDoctorAppointmentFlowBinding((FrameLayout) rootView, containerView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
