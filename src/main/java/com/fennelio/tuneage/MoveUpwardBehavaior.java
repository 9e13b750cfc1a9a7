package com.fennelio.tuneage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class MoveUpwardBehavaior extends AppBarLayout.ScrollingViewBehavior {
    public MoveUpwardBehavaior() {
        super();
    }

    public MoveUpwardBehavaior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Each change moves the child up by the part of the dependency that shows, never down. For
        // example, a dependency of height 40 moved down by 30 puts the child at -10, however often.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
