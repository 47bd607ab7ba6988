/*
 * Full-screen, transparent tutorial overlay whose layout resource id is passed in the arguments by
 * a factory method. Tapping anywhere on the inflated view is the only way to close it. On
 * dismissal it notifies the host activity, if that activity implements the dismiss listener, with
 * the layout id. It then saves a tutorial progress number that it derives from that same layout
 * id.
 */
package jp.obtenor.app.kanahei.weightapp.controller.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.view.AspectRatioImageView;

/**
 * eye catch 表示用Dialog
 */
public class CoachMarkDialog extends DialogFragment {

    /**
     * Set from the arguments in onCreateView and read in onDismiss; it stays 0 if the view was
     * never created.
     */
    private int mLayoutResourceId;
    /**
     * Null unless the host activity implements the interface.
     */
    CoachMarkDismissListener mListener;

    public static CoachMarkDialog getInstance(int layoutResourceId) {
        CoachMarkDialog dialog = new CoachMarkDialog();
        Bundle args = new Bundle();
        args.putInt("resourceId", layoutResourceId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The extra stamp id is read only when the layout is tutorial_edit_diary2.
     */
    public static CoachMarkDialog getInstance(int layoutResourceId, int stampResourceId) {
        CoachMarkDialog dialog = new CoachMarkDialog();
        Bundle args = new Bundle();
        args.putInt("resourceId", layoutResourceId);
        args.putInt("stampResourceId", stampResourceId);
        dialog.setArguments(args);
        return dialog;
    }

    public interface CoachMarkDismissListener {
        void onCoachMarkDismiss(int resourceId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialogTheme);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With outside touches and cancel both disabled, back and outside taps do nothing; only
        // the view's click listener below dismisses.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns the field and inflates in one step; the null parent means the layout's root
        // params are not resolved against a container.
        View view = inflater.inflate(mLayoutResourceId = getArguments().getInt("resourceId"), null);
        switch(mLayoutResourceId) {
            case R.layout.tutorial_diary_list:
                // 一番したの見本のダイアリーは消す（これは進行用なので開始時には表示しない）
                view.findViewById(R.id.diary_item).setVisibility(View.INVISIBLE);
                break;
            case R.layout.tutorial_edit_diary2:
                // スタンプの画像を変更
                ((AspectRatioImageView)view.findViewById(R.id.stamp)).setImageResource(getArguments().getInt("stampResourceId"));
                break;
        }

        // 画面クリックでたたむ
        view.setOnClickListener((View v) -> {
            dismiss();
        });
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface raises ClassCastException, which is swallowed and
            // leaves mListener null.
            mListener = (CoachMarkDismissListener) activity;
        } catch(ClassCastException e) {}
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // リスナーに完了を通知する
        if (mListener != null) {
            mListener.onCoachMarkDismiss(mLayoutResourceId);
        }
        // 進行状況を保存
        int nextTutorial = 0;
        switch(mLayoutResourceId) {
            case R.layout.tutorial_diary_detail:
                nextTutorial = 1;
                break;
            case R.layout.tutorial_edit_diary:
                nextTutorial = 2;
                break;
            case R.layout.tutorial_edit_diary2:
                nextTutorial = 3;
                break;
            case R.layout.tutorial_complete_inputl:
                nextTutorial = 4;
                break;
            case R.layout.tutorial_detai_diary2:
                nextTutorial = 5;
                break;
            case R.layout.tutorial_edit_diary3:
                nextTutorial = 6;
                break;
        }
        UserData.saveTutorialPass(nextTutorial);
    }
}
