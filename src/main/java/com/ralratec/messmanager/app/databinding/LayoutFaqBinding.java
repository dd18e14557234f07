/*
 * Holds typed references to the root LinearLayout of the layout_faq resource and its four
 * children: an ImageView, a CardView and two TextViews. The inflate overloads inflate the layout
 * and pass the result to bind, which finds the children in order and builds the instance only when
 * all four exist.
 */
package com.ralratec.messmanager.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ralratec.messmanager.app.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutFaqBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final CardView faqLayoutId;

  @NonNull
  public final TextView questionAnswer;

  @NonNull
  public final TextView questionText;

  private LayoutFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull CardView faqLayoutId, @NonNull TextView questionAnswer,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.faqLayoutId = faqLayoutId;
    this.questionAnswer = questionAnswer;
    this.questionText = questionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true the root is added through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both arrow_down and question_text are absent, arrow_down
      // is the one reported.
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.faq_layout_id;
      CardView faqLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (faqLayoutId == null) {
        break missingId;
      }

      id = R.id.question_answer;
      TextView questionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswer == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The CardView and the text views are found under the root, but the root itself must be a
      // LinearLayout or this cast throws ClassCastException.
      return new LayoutFaqBinding((LinearLayout) rootView, arrowDown, faqLayoutId, questionAnswer,
          questionText);
    }
    // The NullPointerException message names the absent view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
