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
        // Each change moves the child up by its full height, never below zero. For example, with
        // height 100 it goes from 0 to -100, then to -200.
        float translationY = Math.min(0, child.getTranslationY() - child.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
