package jp.obtenor.app.kanahei.weightapp.view;

import java.util.Calendar;

/**
 * カレンダーで選択した場合
 */
public interface SelectCalendarViewListener {
	/**
	 * 選択した場合
	 */
	public void selectCalendarView(Calendar calendar);
	
}
