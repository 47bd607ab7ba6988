/*
 * Shows progress while a four-digit passcode is typed, from the view_passcode layout inflated into
 * itself. For slot i from 1 to 4, setPassCode shows pass_code_i once the entered length reaches i
 * and shows passcode_before_i otherwise. setVisibleQuestion shows or hides the four question views
 * together.
 */
package jp.obtenor.app.kanahei.weightapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import jp.obtenor.app.kanahei.weightapp.R;

public class PassCodeView extends LinearLayout {
	
	private View mLayout;

	public PassCodeView(Context context) {
		this(context, null);
	}
	
	public PassCodeView(Context context, AttributeSet attributeSet){
		this(context, attributeSet, 0);
	}    

	public PassCodeView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root, inflate attaches the layout to this view and returns the root, so
		// mLayout is this view and later lookups search its children.
		mLayout = inflater.inflate(R.layout.view_passcode, this);
	}

	/**
	 * A length of 2 shows slots 1 and 2 as entered and slots 3 and 4 as empty; 0 or less marks all
	 * four empty, and 4 or more marks all four entered.
	 */
	public void setPassCode(int nowPassCodeLength){
		// INVISIBLE rather than GONE keeps each slot's space, so the row does not shift as digits
		// are entered.
		mLayout.findViewById(R.id.pass_code_1).setVisibility(nowPassCodeLength > 0 ? View.VISIBLE : View.INVISIBLE);
		mLayout.findViewById(R.id.pass_code_2).setVisibility(nowPassCodeLength > 1 ? View.VISIBLE : View.INVISIBLE);
		mLayout.findViewById(R.id.pass_code_3).setVisibility(nowPassCodeLength > 2 ? View.VISIBLE : View.INVISIBLE);
		mLayout.findViewById(R.id.pass_code_4).setVisibility(nowPassCodeLength > 3 ? View.VISIBLE : View.INVISIBLE);

		mLayout.findViewById(R.id.passcode_before_1).setVisibility(nowPassCodeLength > 0 ? View.INVISIBLE : View.VISIBLE);
		mLayout.findViewById(R.id.passcode_before_2).setVisibility(nowPassCodeLength > 1 ? View.INVISIBLE : View.VISIBLE);
		mLayout.findViewById(R.id.passcode_before_3).setVisibility(nowPassCodeLength > 2 ? View.INVISIBLE : View.VISIBLE);
		mLayout.findViewById(R.id.passcode_before_4).setVisibility(nowPassCodeLength > 3 ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * INVISIBLE keeps the question views' space when they are hidden.
	 */
	public void setVisibleQuestion(boolean isVisibleView){
		mLayout.findViewById(R.id.question_1).setVisibility(isVisibleView ? View.VISIBLE : View.INVISIBLE);
		mLayout.findViewById(R.id.question_2).setVisibility(isVisibleView ? View.VISIBLE : View.INVISIBLE);
		mLayout.findViewById(R.id.question_3).setVisibility(isVisibleView ? View.VISIBLE : View.INVISIBLE);
		mLayout.findViewById(R.id.question_4).setVisibility(isVisibleView ? View.VISIBLE : View.INVISIBLE);
	}

}
