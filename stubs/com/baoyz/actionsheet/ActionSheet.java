/*
 * Stand-in for the ActionSheet library (com.baoyz.actionsheet): a bottom sheet of buttons shown
 * as a support Fragment over the activity's content. The other buttons come first, in order,
 * then the cancel button; every dismissal tells the listener once.
 */
package com.baoyz.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ActionSheet extends Fragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private String cancelButtonTitle;
        private String[] otherButtonTitles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        public Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            otherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The activity argument is not used here; the library's show() takes no argument.
         */
        public ActionSheet show(Activity activity) {
            ActionSheet sheet = new ActionSheet();
            // Settings go straight into fields; the library passes them as fragment arguments, so
            // only there do they outlive a re-created fragment.
            sheet.manager = fragmentManager;
            sheet.cancelButtonTitle = cancelButtonTitle;
            sheet.otherButtonTitles = otherButtonTitles;
            sheet.cancelableOnTouchOutside = cancelableOnTouchOutside;
            sheet.listener = listener;
            fragmentManager.beginTransaction().add(android.R.id.content, sheet, "actionSheet").commit();
            return sheet;
        }
    }

    private FragmentManager manager;
    private String cancelButtonTitle;
    private String[] otherButtonTitles;
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    private boolean dismissed;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout overlay = new FrameLayout(context);
        overlay.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The backdrop and panel appear and go at once; the library fades the backdrop and slides
        // the panel in and out.
        overlay.setBackgroundColor(0x88000000);
        overlay.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss(true);
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true); // touches between the buttons are not "outside"
        for (int i = 0; i < otherButtonTitles.length; i++) {
            final int index = i;
            Button button = new Button(context);
            button.setText(otherButtonTitles[i]);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onOtherButtonClick(this, index);
                }
                dismiss(false);
            });
            panel.addView(button);
        }
        Button cancel = new Button(context);
        cancel.setText(cancelButtonTitle);
        cancel.setOnClickListener(v -> dismiss(true));
        panel.addView(cancel);

        overlay.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        return overlay;
    }

    private void dismiss(boolean isCancel) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        manager.beginTransaction().remove(this).commit();
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }
}
