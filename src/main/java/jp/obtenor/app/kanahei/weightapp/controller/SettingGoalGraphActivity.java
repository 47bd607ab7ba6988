/*
 * Lets the user set a goal weight with start and end dates, stores the goal in kilograms, and then
 * closes as a tutorial step. initView fills the fields from UserData's saved goal and personal
 * data, converting kilograms to pounds for display when the pound unit is chosen.
 * onClickCompleteButton checks the entry and then either shows a BMI warning dialog or saves
 * through saveGoalGraph and closes through finishTutorial. The isCheckUnderBMI18 flag lets the
 * warning appear only once per screen, so a second tap saves anyway.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import java.util.Calendar;

import jp.obtenor.app.kanahei.weightapp.App;
import jp.obtenor.app.kanahei.weightapp.BodyMathUtil;
import jp.obtenor.app.kanahei.weightapp.CalendarUtil;
import jp.obtenor.app.kanahei.weightapp.Define;
import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.model.GoalGraph;
import jp.obtenor.app.kanahei.weightapp.model.Unit;
import jp.obtenor.app.kanahei.weightapp.view.CustomEditText;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.DecimalDigitLimitFilter;

public class SettingGoalGraphActivity extends BaseActivity {
	CustomTextView mStartDateEditText;
	CustomTextView mEndDateEditText;
	CustomEditText mWeightEditText;
	CustomTextView mIdealWeightTextView;
	CustomTextView mIdealWeightUnitTextView;
	CustomTextView mNoSettingTextView;
	CustomTextView mWeightUnitTextView;

	private boolean isTutorial = false;
	/**
	 * Set once the BMI dialog has been shown and never cleared, so for the life of this activity
	 * later taps on complete skip the warning.
	 */
	private boolean isCheckUnderBMI18 = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_goal_graph);

		mStartDateEditText = findViewById(R.id.start_date);
		mEndDateEditText = findViewById(R.id.end_date);
		mWeightEditText = findViewById(R.id.weight);
		mIdealWeightTextView = findViewById(R.id.ideal_weight);
		mIdealWeightUnitTextView = findViewById(R.id.ideal_weight_unit);
		mNoSettingTextView = findViewById(R.id.no_setting);
		mWeightUnitTextView = findViewById(R.id.weight_unit);

		findViewById(R.id.start_date).setOnClickListener((v) -> onClickStartDate());
		findViewById(R.id.end_date).setOnClickListener((v) -> onClickEndDate());
		findViewById(R.id.btn_complete).setOnClickListener((v) -> onClickCompleteButton());
		findViewById(R.id.no_setting).setOnClickListener((v) -> onClickNoSetting());

		Intent intent = getIntent();
		if(intent.getExtras() != null) {
			// In tutorial mode the no-setting link becomes visible (see initView), letting the
			// step be skipped.
			isTutorial = intent.getExtras().getBoolean("isTutorial");
		}
		initView();

		if(App.getPurchased()) {
			hideBannerSpace(View.GONE);
		} else {
			addBannerView();
		}
	}

	private void initView() {
		GoalGraph goalGraph = UserData.getGoalGraph();
		// The goal weight is stored in kilograms and converted for pound users before display; the
		// field stays blank when no goal is saved.
		if(goalGraph.goalWeight != Define.UNDEFINED_VALUE) {
			mWeightEditText.setText(UserData.isUnitPound() ? BodyMathUtil.toString(BodyMathUtil.getPound(goalGraph.goalWeight)) : BodyMathUtil.toString(goalGraph.goalWeight));
		}

		mWeightEditText.setFilters(new InputFilter[] {new DecimalDigitLimitFilter(3, 1)});
		// The dates are shown as formatted text, and saveGoalGraph later parses that same text
		// with R.string.common_date_3, so the display format and the parse format have to stay
		// compatible.
		mStartDateEditText.setText(CalendarUtil.formatCalendarOutput(goalGraph.startDate));
		mEndDateEditText.setText(CalendarUtil.formatCalendarOutput(goalGraph.endDate));

		float height = UserData.getPersonalData().height;
		// The ideal-weight hint and its description appear only when a height is known and the
		// stored current weight passes isWeightAlert; otherwise both blocks are hidden.
		if(height != Define.UNDEFINED_VALUE && BodyMathUtil.isWeightAlert(UserData.getPersonalData().weight)) {
			float idealWeight = BodyMathUtil.getIdeallyWeight(height);
			idealWeight = UserData.isUnitPound() ? BodyMathUtil.getPound(idealWeight) : idealWeight;
			mIdealWeightTextView.setText(BodyMathUtil.toString(idealWeight));
		} else {
			findViewById(R.id.goal_graph_ideal_weight).setVisibility(View.GONE);
			findViewById(R.id.goal_graph_description).setVisibility(View.GONE);
		}

		if(UserData.isUnitPound()) {
			mIdealWeightUnitTextView.setText(R.string.common_unit_pound);
			mWeightUnitTextView.setText(R.string.common_unit_pound);
		} else {
			mIdealWeightUnitTextView.setText(R.string.common_unit_kg);
			mWeightUnitTextView.setText(R.string.common_unit_kg);
		}

		mNoSettingTextView.setVisibility(isTutorial ? View.VISIBLE : View.GONE);
	}

	void onClickStartDate() {
		showDatePicker(mStartDateEditText, null);
	}

	void onClickEndDate() {
		showDatePicker(mEndDateEditText, null);
	}

	void onClickCompleteButton() {
		// An empty weight field does nothing, which also keeps Float.parseFloat in isWarnBMI and
		// saveGoalGraph from receiving empty text.
		if(mWeightEditText.getText().toString().equals("")) return;

		// On the first tap with a warned weight, the flag is set and AlertBmiDialog is shown
		// without saving; on the next tap the flag is true, so the goal is saved and the screen
		// closes.
		if(isWarnBMI() && !isCheckUnderBMI18){
			isCheckUnderBMI18 = true;
			showAlertDialog();
		} else {
			saveGoalGraph();
			finishTutorial();
		}
	}

	void onClickNoSetting() {
		finishTutorial();
	}

	private void saveGoalGraph() {
		float weight = Float.parseFloat(mWeightEditText.getText().toString());
		// The typed value is in the display unit, and pounds are turned back into kilograms, so
		// the goal saved from this screen is in kilograms, the unit initView converts from.
		weight = UserData.getUnit().eWeight == Unit.WeightUnit.POUND ? BodyMathUtil.getKG(weight) : weight;
		Calendar startDate = CalendarUtil.parseCalendarOutput(mStartDateEditText.getText().toString(), R.string.common_date_3);
		Calendar endDate = CalendarUtil.parseCalendarOutput(mEndDateEditText.getText().toString(), R.string.common_date_3);
		UserData.saveGoalGraph(new GoalGraph(startDate, endDate, weight));
	}

	private void finishTutorial() {
		// SettingPersonalActivity.onActivityResult finishes itself when it receives this result
		// code.
		setResult(RESULT_TUTORIAL_SUCCESS);
		finish();
		overridePendingTransition(R.anim.finish_horizontal_dst, R.anim.finish_horizontal_src);
	}

	private boolean isWarnBMI() {
		float start = UserData.getPersonalData().weight;
		// Warns when either the stored current weight or the typed goal (in kg) fails isWeightAlert.
		float goal = Float.parseFloat(mWeightEditText.getText().toString());
		return !BodyMathUtil.isWeightAlert(start) || !BodyMathUtil.isWeightAlert(UserData.isUnitPound() ? BodyMathUtil.getKG(goal) : goal);
	}

	private void showAlertDialog() {
		new AlertBmiDialog(SettingGoalGraphActivity.this).show();
	}

	@Override
	String getPageName() {
		return "pv_setting_goal";
	}
}
