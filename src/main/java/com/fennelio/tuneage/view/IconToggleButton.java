/*
 * Compound control that shows an icon and a title over a background, switching between a normal
 * and a selected look. Each constructor inflates the child layout without attaching it, lets
 * `initAttr` fill colours, resource ids and size from XML, then adds the child. `initAttr` must
 * run after inflation because it writes into `mBinding`. The resolved colours, resource ids and
 * pixel sizes stay in fields so `setSelected` can repaint the same child later. The animation
 * methods rotate only the icon view.
 */
package com.fennelio.tuneage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.fennelio.tuneage.LayoutUtil;
import com.fennelio.tuneage.R;
import com.fennelio.tuneage.databinding.LayoutViewIcToggleButtonBindingImpl;

public class IconToggleButton extends ConstraintLayout {

    /**
     * Binding for the single inflated child; every visual change goes through its views rather
     * than through this layout itself.
     */
    private LayoutViewIcToggleButtonBindingImpl mBinding;

    /**
     * Holds a resolved colour value, not a resource id, ready for `setTextColor` and the outline
     * stroke.
     */
    private int color;
    private int selectedColor;
    private boolean selected;
    private int width;
    private int height;
    /**
     * -1 means the attribute was absent, in which case an outlined rounded rectangle is drawn
     * instead of a drawable.
     */
    private int backSrc, selectedBackSrc;
    private int iconSrc, selectedIconSrc;

    public IconToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // `attachToRoot` is false so that `initAttr` can set the child's layout params before
        // `addView` adds it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_view_ic_toggle_button, this, false);

        initAttr(context, attrs);
        addView(mBinding.getRoot());

    }

    public IconToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_view_ic_toggle_button, this, false);

        initAttr(context, attrs);
        addView(mBinding.getRoot());
    }

    private void initAttr(Context context, AttributeSet attrs){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IconToggleButton);
        iconSrc = ta.getResourceId(R.styleable.IconToggleButton_itbIcon, R.drawable.ic_no);
        selectedIconSrc = ta.getResourceId(R.styleable.IconToggleButton_itbSelectedIcon, R.drawable.ic_no);

        // The colour is read as a resource id and then resolved, so it must reference a colour
        // resource; a literal such as `#ff0000` has no id and falls back to the default.
        color = context.getColor(ta.getResourceId(R.styleable.IconToggleButton_itbColor, R.color.colorBorder));
        selectedColor = context.getColor(ta.getResourceId(R.styleable.IconToggleButton_itbSelectedColor, R.color.colorAccent));

        // Likewise, a literal title string has no resource id, so the title falls back to
        // `app_name`.
        String title = context.getString(ta.getResourceId(R.styleable.IconToggleButton_itbTitle, R.string.app_name));
        mBinding.tvTitle.setText(title);

        selected = ta.getBoolean(R.styleable.IconToggleButton_itbSelected, false);
        // Width and height are read as plain integers in dp and converted to pixels, defaulting to
        // 100 by 40 dp.
        width = LayoutUtil.dpToPx(context, ta.getInteger(R.styleable.IconToggleButton_itbWidth, 100));
        height = LayoutUtil.dpToPx(context, ta.getInteger(R.styleable.IconToggleButton_itbHeight, 40));

        // This fixes the child at the converted size whatever size the outer view is measured at.
        mBinding.getRoot().setLayoutParams(new LayoutParams(width, height));
        mBinding.getRoot().setForegroundGravity(Gravity.CENTER);

        backSrc = ta.getResourceId(R.styleable.IconToggleButton_itbBackground, -1);
        selectedBackSrc = ta.getResourceId(R.styleable.IconToggleButton_itbSelectedBackground, -1);

        // Initial appearance uses the same branches as `setSelected`, picking the colour, icon and
        // background for the starting state.
        if(selected){
            mBinding.tvTitle.setTextColor(selectedColor);
            mBinding.ivIcon.setImageResource(selectedIconSrc);
            if(selectedBackSrc == -1)
                mBinding.getRoot().setBackground(getBackgroundRectangle(selectedColor, width, height));
            else {
                mBinding.getRoot().setBackground(context.getDrawable(selectedBackSrc));
            }

        }
        else {
            mBinding.tvTitle.setTextColor(color);
            mBinding.ivIcon.setImageResource(iconSrc);
            if (backSrc == -1)
                mBinding.getRoot().setBackground(getBackgroundRectangle(color, width, height));
            else
                mBinding.getRoot().setBackground(context.getDrawable(backSrc));
        }
        // Recycled only after the last attribute read, since the array cannot be used afterwards.
        ta.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * True starts the rotation loaded from `rotate_anim` on the icon; false stops whatever
     * animation the icon has.
     */
    public void setPlayAnim(boolean playing){
        if(playing) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
            mBinding.ivIcon.startAnimation(animation);
        }
        else {
            mBinding.ivIcon.clearAnimation();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Only this field records the state, and `isSelected` returns it; `super.setSelected` is
        // never called.
        this.selected = selected;

        if(this.selected) {
            mBinding.tvTitle.setTextColor(selectedColor);
            mBinding.ivIcon.setImageResource(selectedIconSrc);
            // With no selected background attribute, a fresh outline in `selectedColor` is built
            // on every call.
            if(selectedBackSrc == -1)
                mBinding.getRoot().setBackground(getBackgroundRectangle(selectedColor, width, height));
            else
                mBinding.getRoot().setBackground(getContext().getDrawable(selectedBackSrc));
        }
        else {
            mBinding.tvTitle.setTextColor(color);
            mBinding.ivIcon.setImageResource(iconSrc);
            if(backSrc == -1)
                mBinding.getRoot().setBackground(getBackgroundRectangle(color, width, height));
            else
                mBinding.getRoot().setBackground(getContext().getDrawable(backSrc));
        }
    }

    /**
     * Does the same as `setPlayAnim(true)`.
     */
    public void startRotateAnimIcon(){
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        mBinding.ivIcon.startAnimation(animation);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Outline only: no fill is set, so the inside stays transparent. The stroke is 3 px (not dp)
     * in the given colour, and the corner radius is 18 dp converted to pixels. `setSize` sets the
     * drawable's intrinsic size to `width` by `height`.
     */
    public Drawable getBackgroundRectangle(int color, int width, int height){
        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(LayoutUtil.dpToPx(getContext(), 18.0F));
        shape.setStroke(3, color);
        shape.setSize(width, height);
        return shape;
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setTitle(int resource){
        mBinding.tvTitle.setText(resource);
    }
}
