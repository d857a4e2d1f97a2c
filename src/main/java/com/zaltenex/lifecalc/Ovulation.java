/*
 * Estimates an ovulation window from a start date and the shortest and longest cycle lengths. The
 * DatePicker starts at today, and its listener copies changes into cNow, while the click listener
 * reads the date from the picker itself. Subtracting 18 from the short cycle and 11 from the long
 * cycle gives day offsets that are added to the picked day. When a sum passes the end of the
 * picked month, the month's length is subtracted once and the month (and the year after December)
 * advances.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class Ovulation extends Activity {
	
	private DatePicker dpt;
	/**
	 * Only seeds the picker and follows its changes; the calculation never reads it.
	 */
	private Calendar cNow;
	private EditText edtOvulShort;
	private EditText edtOvulLong;
	private TextView txtCalcResult;
	private Button btnCalc;
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ovulation);
		
		cNow = Calendar.getInstance();
		
		edtOvulShort = (EditText) findViewById(R.id.ovul_short_size);
		edtOvulLong = (EditText) findViewById(R.id.ovul_long_size);
		txtCalcResult = (TextView) findViewById(R.id.ovulation_calc_result);
		btnCalc = (Button) findViewById(R.id.btn_ovulation_calc);
		
		btnCalc.setOnClickListener(new CalculateListener());

		dpt = (DatePicker) findViewById(R.id.ovul_dpt);
		dpt.init(cNow.get(Calendar.YEAR), cNow.get(Calendar.MONTH), cNow.get(Calendar.DAY_OF_MONTH),new DatePicker.OnDateChangedListener(){

			@Override
			public void onDateChanged(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				cNow.set(year, monthOfYear, dayOfMonth);				
			}
			
		});
		
		
		
	}
	//按照公历计算每月的天数，二月区分闰年
	public int getDays(int iYear, int iMonth){
		// A month outside 1–12 matches no case and returns 0.
		int days = 0;
		switch(iMonth){
		case 1 : 
		case 3 : 
		case 5 : 
		case 7 : 
		case 8 : 
		case 10 : 
		case 12 : 
			days = 31; 			
			break;
		case 4 :
		case 6 :
		case 9 :
		case 11 :
			days = 30;
			break;
		case 2 :
			// && binds tighter than ||, so a year is leap if divisible by 4 but not by 100, or
			// divisible by 400: 2024 and 2000 give 29, 1900 gives 28.
			if ((iYear % 4 == 0) && (iYear %100 != 0) || (iYear % 400 == 0)){
				days = 29;
			} else {
				days = 28;
			}
			break;
		}
		return days;
	}
	
	class CalculateListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			try{
				int iFirst = Integer.parseInt(edtOvulShort.getText().toString()) - 18;  //排卵公式
				int iLast = Integer.parseInt(edtOvulLong.getText().toString()) - 11;
				
				int iYear = dpt.getYear();
				// DatePicker months are zero-based, so 1 is added to match getDays's 1–12 months.
				int iMonth = dpt.getMonth()+1;
				int iDay = dpt.getDayOfMonth();
				
				int iFirstMonth = iMonth;
				int iFirstYear = iYear;
				int iLastMonth = iMonth;
				int iLastYear = iYear;
				
				iFirst = iFirst + iDay;
				// Example: picked 2024-12-25 with short cycle 28: 10 + 25 = 35 > 31, so the day
				// becomes 4, month 13 wraps to 1, and the year becomes 2025.
				if(iFirst > getDays(iYear,iMonth)){
					iFirst = iFirst - getDays(iYear,iMonth);
					iFirstMonth = iMonth + 1;
					if (iFirstMonth > 12){
						iFirstMonth = iFirstMonth - 12;
						iFirstYear = iYear + 1;
					}					
				}
				
				iLast = iLast + iDay;
				// Same carry as above with the long cycle. Example: 30 - 11 = 19, plus day 25 is
				// 44, giving 13 in the next month.
				if(iLast > getDays(iYear,iMonth)){
					iLast = iLast - getDays(iYear,iMonth);
					iLastMonth = iMonth + 1;
					if (iLastMonth > 12){
						iLastMonth = iLastMonth - 12;
						iLastYear = iYear + 1;
					}
				}
				
				txtCalcResult.setText("本次的排卵期："+String.valueOf(iFirstYear)+"年"+String.valueOf(iFirstMonth)+"月"+
						String.valueOf(iFirst)+"日 至 "+String.valueOf(iLastYear)+"年"+String.valueOf(iLastMonth)+"月" +String.valueOf(iLast)+"日");
				
			} catch (Exception ex){
				txtCalcResult.setText("");
				Toast.makeText(Ovulation.this, "请检查数据填写是否正确！", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	
	
	
	
	
}
