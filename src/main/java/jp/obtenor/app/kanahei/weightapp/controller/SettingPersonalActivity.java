/*
 * Edits gender, age, height and weight and saves them through UserData as PersonalData, in the
 * units chosen in UserData.getUnit(). onCreate shows either the centimetre field or the feet and
 * inch fields and fills them from saved data converted to the display unit. It attaches a
 * TextWatcher to every input so that checkUnlockCompleteButton swaps the gray button for the
 * active red one once the needed fields are filled. onClickRedButton converts the entries back to
 * centimetres and kilograms, saves them, and in tutorial mode continues to
 * SettingGoalGraphActivity instead of closing.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.PersonalData;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.TwoSwitchButton;

public class SettingPersonalActivity extends BaseActivity{
	TwoSwitchButton mGenderSwitchButton;
	EditText mAgeEditView;
	EditText mHeightEditView;
	EditText mHeightEditFeetView;
	EditText mHeightEditInchView;
	EditText mWeightEditView;
	LinearLayout mHeightCMView;
	LinearLayout mHeightInchView;
	CustomTextView mWeightUnitTextView;

	private boolean isTutorial = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_personal);
		mGenderSwitchButton = findViewById(R.id.gender_switch);
		mAgeEditView = findViewById(R.id.age);
		mHeightEditView = findViewById(R.id.height);
		mHeightEditFeetView = findViewById(R.id.feet);
		mHeightEditInchView = findViewById(R.id.inch);
		mWeightEditView = findViewById(R.id.ideal_weight);
		mHeightCMView = findViewById(R.id.height_cm);
		mHeightInchView = findViewById(R.id.height_inch);
		mWeightUnitTextView = findViewById(R.id.weight_unit);

		findViewById(R.id.btn_red).setOnClickListener((v) -> onClickRedButton());
		mGenderSwitchButton.setTexts(getString(R.string.common_gendar_f), getString(R.string.common_gendar_m));
		mGenderSwitchButton.getSelectedSwitchType();
		setTextWatcher(mAgeEditView);
		setTextWatcher(mHeightEditView);
		setTextWatcher(mHeightEditFeetView);
		setTextWatcher(mHeightEditInchView);
		setTextWatcher(mWeightEditView);

		Unit unit = UserData.getUnit();
		// Only one height input is shown: in feet mode the centimetre row is hidden, and in any
		// other mode the feet and inch row is hidden.
		if(unit.eHeight == Unit.HeightUnit.FEET) {
			mHeightCMView.setVisibility(View.GONE);
		} else {
			mHeightInchView.setVisibility(View.GONE);
		}
		PersonalData data = UserData.getPersonalData();
		if(data.age != Define.UNDEFINED_VALUE_INTEGER) {
			mAgeEditView.setText(Integer.toString(data.age));
		}
		if(data.height != Define.UNDEFINED_VALUE) {
			if(unit.eHeight == Unit.HeightUnit.FEET) {
				// The saved height is in centimetres and is split into whole feet plus the
				// remaining inches for display.
				mHeightEditFeetView.setText(Integer.toString(BodyMathUtil.getFeet(data.height)));
				mHeightEditInchView.setText(BodyMathUtil.toString(BodyMathUtil.getInch(data.height)));
			} else {
				mHeightEditView.setText(BodyMathUtil.toString(data.height));
			}
		}
		mWeightUnitTextView.setText(unit.eWeight == Unit.WeightUnit.POUND ? R.string.common_unit_pound : R.string.common_unit_kg);
		if(data.weight != Define.UNDEFINED_VALUE) {
			float weight;
			if(unit.eWeight == Unit.WeightUnit.POUND) {
				weight = BodyMathUtil.getPound(data.weight);
			} else {
				weight = data.weight;
			}
			mWeightEditView.setText(BodyMathUtil.toString(weight));
		}
		// MAN is shown as the right switch and any other gender as the left; onClickRedButton maps
		// back by ordinal, so the Gender enum order must line up with the switch's Left and Right
		// order.
		TwoSwitchButton.SWITCH_TYPE type = data.gender == PersonalData.Gender.MAN ? TwoSwitchButton.SWITCH_TYPE.Right : TwoSwitchButton.SWITCH_TYPE.Left;
		mGenderSwitchButton.setSelectSwitch(type);
		// Rechecked here so the button state is correct even when no saved value was set and no
		// watcher fired.
		checkUnlockCompleteButton();

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			isTutorial = bundle.getBoolean("isTutorial", false);
		}

		if(App.getPurchased()) {
			hideBannerSpace(View.GONE);
		} else {
			addBannerView();
		}
	}

	void onClickRedButton() {
		// The parses below read fields that isUnlockCompleteButton required to be non-empty before
		// the red button could be shown.
		PersonalData.Gender gender = PersonalData.Gender.values()[mGenderSwitchButton.getSelectedSwitchType().ordinal()];
		int age = Integer.parseInt(mAgeEditView.getText().toString());
		float height;
		float weight;
		Unit unit = UserData.getUnit();
		if(unit.eHeight == Unit.HeightUnit.CM) {
			height = Float.parseFloat(mHeightEditView.getText().toString());
		} else {
			int feet = Integer.parseInt(mHeightEditFeetView.getText().toString());
			float inch = Float.parseFloat(mHeightEditInchView.getText().toString());
			// Feet and inches are each converted to centimetres and then added together; for
			// example, 5 feet and 6 inches gives getCmFromFeet(5) plus getCmFromInch(6).
			height = BodyMathUtil.getCmFromFeet(feet) + BodyMathUtil.getCmFromInch(inch);
		}
		weight = Float.parseFloat(mWeightEditView.getText().toString());
		weight = unit.eWeight == Unit.WeightUnit.POUND ? BodyMathUtil.getKG(weight) : weight;

		UserData.savePersonalData(new PersonalData(gender, age, height, weight));
		// In the tutorial the flow moves on to the goal screen with isTutorial passed on;
		// otherwise this screen simply closes.
		if(isTutorial) {
			Intent intent = new Intent(this, SettingGoalGraphActivity.class);
			intent.putExtra("isTutorial", isTutorial);
			startActivity(intent);
		} else {
			finish();
			overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
		}
	}

	private void checkUnlockCompleteButton() {
		if(isUnlockCompleteButton()){
			findViewById(R.id.btn_red).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_gray).setVisibility(View.GONE);
		}else{
			findViewById(R.id.btn_red).setVisibility(View.GONE);
			findViewById(R.id.btn_gray).setVisibility(View.VISIBLE);
		}
	}

	private boolean isUnlockCompleteButton() {
		// Age and weight must both be filled. Height counts as filled when the centimetre field
		// has text, or when both the feet and inch fields have text, because && binds tighter than
		// ||. For example, feet "5" with an empty inch field and no centimetre text gives false.
		if(isEditTextEmpty(mAgeEditView) || isEditTextEmpty(mWeightEditView)) return false;
		else return !isEditTextEmpty(mHeightEditView) || !isEditTextEmpty(mHeightEditFeetView) && !isEditTextEmpty(mHeightEditInchView);
	}

	private boolean isEditTextEmpty(EditText editText) {
		return editText.getText().toString().equals("");
	}

	private void setTextWatcher(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) { checkUnlockCompleteButton(); }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_TUTORIAL_SUCCESS result, which SettingGoalGraphActivity sets when it finishes,
		// closes this screen as well.
		if(resultCode == RESULT_TUTORIAL_SUCCESS) {
			finish();
			overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
		}
	}

	@Override
	String getPageName() {
		return "pv_setting_info";
	}
}
