/*
 * Shows a fixed tips layout as a dialog with no title bar and a transparent window: onCreateDialog
 * builds that bare window and onCreateView fills it, wiring both the close icon and the close
 * button to dismiss the dialog.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import jp.obtenor.app.kanahei.weightapp.databinding.DialogUsefulToolBinding;

/**
 * 役立つ豆知識
 */
public class UsefulToolFragment extends DialogFragment {

    public static UsefulToolFragment getInstance(Bundle bundle) {
        UsefulToolFragment fragment = new UsefulToolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUsefulToolBinding binding = DialogUsefulToolBinding.inflate(getActivity().getLayoutInflater());
        binding.close.setOnClickListener(view -> dismiss());
        binding.closeButton.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // A window feature must be requested before content is set, and DialogFragment sets its
        // view only after onCreateDialog returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lets the layout's own background shape show instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;
    }
}
