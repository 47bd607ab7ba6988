/*
 * Runs a two-step four-digit passcode setup on a keypad screen, using two instances of this same
 * activity. With no "passcode" extra, the instance is in entry mode, and after four digits it
 * starts a second instance that carries those digits. That second instance is in confirmation
 * mode: a matching entry is saved with UserData.savePassCode and reported with
 * RESULT_SUCCESS_SETTING_PASSCODE, while a mismatch shows an error dialog that closes it. The
 * "isTutorial" extra is passed on to each step; it adds a skip option, blocks the back key and
 * leads on to the next tutorial screen.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;

import jp.obtenor.app.kanahei.weightapp.R;
import jp.obtenor.app.kanahei.weightapp.UserData;
import jp.obtenor.app.kanahei.weightapp.view.CustomTextView;
import jp.obtenor.app.kanahei.weightapp.view.PassCodeView;

public class SettingPassCodeActivity extends BaseActivity {
	CustomTextView mSmallCommentTextView;
	CustomTextView mLargeCommentTextView;
	CustomTextView mCloseTextView;
	CustomTextView mBackTextView;
	private String mInsertPassCode;
	/**
	 * This is the passcode to confirm, and an empty value means entry mode. It is kept non-null so
	 * that isConfirmation can call equals on it.
	 */
	private String mSettingPassCode = "";
	private PassCodeView mPassCodeView;
	/**
	 * Maps each keypad button's view id to the digit it enters; it is shared by all instances and
	 * filled once in the static block below.
	 */
	static final HashMap<Integer, Integer> numberMap = new HashMap<Integer, Integer>();
	boolean isTutorial = false;
	static {
		numberMap.put(R.id.key_0, 0);
		numberMap.put(R.id.key_1, 1);
		numberMap.put(R.id.key_2, 2);
		numberMap.put(R.id.key_3, 3);
		numberMap.put(R.id.key_4, 4);
		numberMap.put(R.id.key_5, 5);
		numberMap.put(R.id.key_6, 6);
		numberMap.put(R.id.key_7, 7);
		numberMap.put(R.id.key_8, 8);
		numberMap.put(R.id.key_9, 9);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		mSmallCommentTextView = findViewById(R.id.small_comment);
		mLargeCommentTextView = findViewById(R.id.large_comment);
		mCloseTextView = findViewById(R.id.close);
		mBackTextView = findViewById(R.id.back);
		findViewById(R.id.key_0).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_1).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_2).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_3).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_4).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_5).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_6).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_7).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_8).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_9).setOnClickListener((v) -> clickKey(v));
		findViewById(R.id.key_back).setOnClickListener((v) -> clickBackKey());
		findViewById(R.id.skip_passcode).setOnClickListener((v) -> skip());
		mCloseTextView.setOnClickListener((v) -> onClickBack());
		mBackTextView.setOnClickListener((v) -> onClickBack());
		Intent intent = getIntent();
		if(intent.getExtras() == null) {
			mSettingPassCode = "";
		} else {
			mSettingPassCode = intent.getExtras().getString("passcode");
			if(mSettingPassCode == null) {
				mSettingPassCode = "";
			}
			isTutorial = intent.getExtras().getBoolean("isTutorial");
		}
		// Each screen starts with no digits typed, and the indicator is drawn for a length of
		// zero.
		mInsertPassCode = "";
		mPassCodeView = findViewById(R.id.pass_code_view);
		mPassCodeView.setPassCode(mInsertPassCode.length());
		mPassCodeView.setVisibleQuestion(false);
		initializeView();
	}

	private void initializeView() {
		// Confirmation mode hides the close control and the skip row; entry mode hides the back
		// control instead.
		if(isConfirmation()) {
			mSmallCommentTextView.setText(R.string.start_passcode2_description1);
			mLargeCommentTextView.setText(R.string.start_passcode2_title);
			mCloseTextView.setVisibility(View.INVISIBLE);
			findViewById(R.id.skip_passcode_view).setVisibility(View.INVISIBLE);
		} else {
			mSmallCommentTextView.setText(R.string.start_passcode_description1);
			mLargeCommentTextView.setText(R.string.start_passcode_title);
			mBackTextView.setVisibility(View.INVISIBLE);
		}

		// In the tutorial the header is hidden; outside it the skip row is hidden, so skipping is
		// offered only during the tutorial.
		if(isTutorial) {
			findViewById(R.id.header).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.skip_passcode_view).setVisibility(View.INVISIBLE);
		}
	}

	void clickKey(View v) {
		// appendDigit drops digits once four are held, so extra taps never make the code longer.
		appendDigit(String.valueOf(getNumber(v.getId())));
		mPassCodeView.setPassCode(mInsertPassCode.length());
		// Exactly four digits completes the entry. For example, in entry mode typing 1, 2, 3, 4
		// starts confirmation with "1234", and in confirmation mode typing 1, 2, 3, 5 against
		// "1234" fails isUnLock and calls reset.
		if (mInsertPassCode.length() == 4) {
			if (isConfirmation()) {
				// 確認画面なので
				if (isUnLock()) {
					UserData.savePassCode(mInsertPassCode);
					setResult(RESULT_SUCCESS_SETTING_PASSCODE);
					finish();
					overridePendingTransition(R.anim.finish_vertical_dst, R.anim.finish_vertical_src);
				} else {
					reset();
				}
			} else {
				startConfirmationActivity();
			}
		}
	}

	void clickBackKey() {
		if (mInsertPassCode.length() > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(mInsertPassCode);
			// Removes the last digit, so "123" becomes "12"; on an empty entry nothing changes,
			// but the indicator is still redrawn.
			sb.deleteCharAt(mInsertPassCode.length() - 1);
			mInsertPassCode = sb.toString();
		}
		mPassCodeView.setPassCode(mInsertPassCode.length());
	}

	private int getNumber(int id) {
		// Returns -1 for an id that is not in numberMap; clickKey is wired only to key_0 through
		// key_9, and all of these are in the map.
		return numberMap.containsKey(id) ? numberMap.get(id) : -1;
	}

	private void appendDigit(String digit) {
		if (mInsertPassCode.length() >= 4) {
			return;
		}
		mInsertPassCode += digit;
	}

	private boolean isUnLock() {
		return mInsertPassCode.equals(mSettingPassCode);
	}

	private void reset() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.common_error);
		builder.setMessage(R.string.error_fail_setting_passcode);
		// The dialog can't be cancelled, so OK is the only way out, and it finishes this
		// confirmation screen, returning to the entry screen started before it.
		builder.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setCancelable(false);

		builder.create().show();
	}

	private boolean isConfirmation() {
		return !mSettingPassCode.equals("");
	}

	private void startConfirmationActivity() {
		Intent intent = new Intent(this, SettingPassCodeActivity.class);
		intent.putExtra("passcode", mInsertPassCode);
		intent.putExtra("isTutorial", isTutorial);
		startActivity(intent);
		overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On a success result, this screen passes the same code up and closes, and in tutorial
		// mode it also moves to the next tutorial screen. In every case the typed digits are
		// cleared, so the keypad starts blank again.
		if(resultCode == RESULT_SUCCESS_SETTING_PASSCODE) {
			setResult(RESULT_SUCCESS_SETTING_PASSCODE);
			finish();
			if(isTutorial) {
				nextTutorial();
			}
		}
		mInsertPassCode = "";
		mPassCodeView.setPassCode("".length());
	}

	void skip() {
		// Skipping stores an empty passcode before moving on.
		UserData.savePassCode("");
		nextTutorial();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning false for the back key in tutorial mode drops that key without calling super,
		// so the user can't leave the tutorial from here; every other key is handled as usual.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && isTutorial) {
			return false;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	String getPageName() {
		return isConfirmation() ? "pv_tutorial_passcode_2" : "pv_tutorial_passcode_1";
	}

	private void nextTutorial() {
		Intent intent;
		// The R.bool.is_japan resource picks the next screen: when true, the tutorial goes
		// straight to CompleteTutorialActivity; otherwise it goes to SettingUnitActivity with
		// isTutorial passed on.
		if(getResources().getBoolean(R.bool.is_japan)) {
			intent = new Intent(this, CompleteTutorialActivity.class);
		} else {
			intent = new Intent(this, SettingUnitActivity.class);
			intent.putExtra("isTutorial", isTutorial);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.start_horizontal_dst, R.anim.start_horizontal_src);
		finish();
	}
}
