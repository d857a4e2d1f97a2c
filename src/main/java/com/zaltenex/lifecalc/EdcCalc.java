/*
 * Works out an approximate due date from a date picked on a DatePicker. It moves the month forward
 * nine, or back three with the year advanced, and moves the day forward seven. The picker starts
 * on today, and its change listener keeps cNow in step, but the click listener reads the picker
 * directly. getDays supplies the length of the target month, so a day past its end rolls into the
 * next month and, after December, into the next year.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class EdcCalc extends Activity {
	private DatePicker dPt;
	private Button btnCalc;
	private TextView txtCalcResult;
	/**
	 * Holds today's date as the picker's starting value and is updated on each date change.
	 */
	private Calendar cNow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 此方法必须放在 setContentView 之上
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.edc);

		cNow = Calendar.getInstance();

		txtCalcResult = (TextView) findViewById(R.id.edc_calc_result);
		btnCalc = (Button) findViewById(R.id.btn_edc_calc);
		btnCalc.setOnClickListener(new CalculateListener());

		dPt = (DatePicker) findViewById(R.id.edc_dpt);
		dPt.init(cNow.get(Calendar.YEAR), cNow.get(Calendar.MONTH), cNow
				.get(Calendar.DAY_OF_MONTH),
				new DatePicker.OnDateChangedListener() {

					@Override
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						cNow.set(year, monthOfYear, dayOfMonth);
					}
				});
	}

	class CalculateListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				int iYear = dPt.getYear();
				// DatePicker months are zero-based, so one is added to work with months 1 to 12.
				int iMonth = dPt.getMonth() + 1;
				int iDay = dPt.getDayOfMonth();

				int iYearTmp = iYear;
				int iMonthTmp = iMonth;

				// 算法说明:
				// 将显示的那一天月份数+9，如果月份数超过12，则月份减去12，年份相应的+1
				// 计算公式为：(12+月份-3)

				if ((iMonth + 9) > 12) {
					// Months 4 to 12 wrap into the next year: a picked month 5 becomes month 2 of
					// the following year.
					iYearTmp += 1;
					iMonthTmp = iMonth - 3;
				} else {
					iMonthTmp = iMonth + 9;
				}

				// 天数等于那一天的天数+7
				iDay += 7;

				// 用来获取预产期的月份的天数
				int curMonthDays = getDays(iYearTmp, iMonthTmp);

				// 如果加7天，导致要显示的天数大于预产期的月份天数，减去预产期月份天数，月份+1
				if (iDay > curMonthDays) {
					// Continuing that example with day 28: the day becomes 35, and February has 28
					// days in a non-leap year, so the result is day 7 of month 3.
					iDay -= curMonthDays;
					iMonthTmp += 1;
					// 超过12月则进入下一年
					if (iMonthTmp > 12) {
						iMonthTmp = 1;
						iYearTmp += 1;
					}
				}

				txtCalcResult.setText("预产期大约是：" + String.valueOf(iYearTmp)
						+ "年" + String.valueOf(iMonthTmp) + "月"
						+ String.valueOf(iDay) + "日");
			} catch (Exception ex) {
				txtCalcResult.setText("");
				Toast.makeText(EdcCalc.this, "请检查选择日期的正确性！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Returns the length of a 1-based month, using the Gregorian leap rule for February. A month
	 * outside 1 to 12 gives 0, but the click listener only passes months 1 to 12.
	 */
	public int getDays(int iYear, int iMonth) {
		int days = 0;
		switch (iMonth) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case 2:
			// A year is leap if it is divisible by 4 but not by 100, or if it is divisible by 400,
			// so a century year is leap only when 400 divides it.
			if (((iYear % 4 == 0) && (iYear % 100 != 0)) || (iYear % 400 == 0)) {
				days = 29;
			} else {
				days = 28;
			}
			break;
		}
		return days;
	}
}
