/*
 * Binds the fragment_ai_help layout. The LinearLayout root is stored both as the binding root and
 * as a public field. The child with ID notetips is wrapped in a NotetipsContentBinding from the
 * commonlib package. inflate builds the tree and hands it to bind, which needs that child before
 * it can build the holder.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.NotetipsContentBinding;
import com.melveren.pianoclass_tearcher.R;

public final class FragmentAiHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the result of NotetipsContentBinding.bind on the notetips child, not the child view
   * itself.
   */
  @NonNull
  public final NotetipsContentBinding notetips;

  @NonNull
  public final LinearLayout rootView;

  private FragmentAiHelpBinding(@NonNull LinearLayout root, @NonNull NotetipsContentBinding notetips,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.notetips = notetips;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notetips;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View notetips = rootView.findViewById(id);
      if (notetips == null) {
        break missingId;
      }
      NotetipsContentBinding binding_notetips = NotetipsContentBinding.bind(notetips);

      // The root layout is exposed both as the binding root and as the rootView field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FragmentAiHelpBinding(rootLayout, binding_notetips, rootLayout);
    }
    // Only the missing notetips ID can land here; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
