/*
 * Computes a suggested time of day from a strength value, an age and an optional frequency. The
 * result is scaled by a day/night coefficient and a sex coefficient. Two radio-group listeners
 * store those coefficients in dDayLoveValue and dSexValue. onClick overwrites both fields from the
 * buttons' current state before using them, so the result does not depend on whether the listeners
 * fired. An unparsable field, or a pair with nothing checked, clears the result and shows a toast.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class LoveTime extends Activity {
    
	private EditText edtAL;  //体力
	private EditText edtAge;  //年龄
	private EditText edtFrequency;  //性爱频率
	
	private RadioGroup rdoDayGroup;
	private RadioButton rdoBtnDays;
	private RadioButton rdoBtnNights;
	
	private RadioGroup rdoSexGroup;
	private RadioButton rdoBtnMan;
	private RadioButton rdoBtnWomen;
	
	/**
	 * Written both by the group listeners and by onClick; the values onClick sets are the ones
	 * used.
	 */
	private double dDayLoveValue;   //白天或晚上的系数
	private double dSexValue;       //男女系数
	
	private Button btnCalc;
	private TextView txtCalcResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lovetime);
		
		edtAL = (EditText) findViewById(R.id.lovetime_al_size);
		
		rdoDayGroup = (RadioGroup) findViewById(R.id.r_day_group);
		rdoBtnDays = (RadioButton) findViewById(R.id.love_days);
		rdoBtnNights = (RadioButton) findViewById(R.id.love_nights);
		
		edtAge = (EditText) findViewById(R.id.lovetime_age_size);
		edtFrequency = (EditText) findViewById(R.id.lovetime_cishu_size);
		
		rdoSexGroup = (RadioGroup) findViewById(R.id.r_sex_group);
		rdoBtnMan = (RadioButton) findViewById(R.id.love_manss);
		rdoBtnWomen = (RadioButton) findViewById(R.id.love_womens);
		
		btnCalc = (Button) findViewById(R.id.btn_lovetime_calc);
		txtCalcResult = (TextView) findViewById(R.id.lovetime_calc_result);
		

		//添加监听器
		btnCalc.setOnClickListener(new CalculateListener());
		rdoDayGroup.setOnCheckedChangeListener(new DaysCheckedChangeListener());
		rdoSexGroup.setOnCheckedChangeListener(new SexCheckedChangeListener());
	}

	//内部类实现计算功能
	class CalculateListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			try{
				double dAL = Double.parseDouble(edtAL.getText().toString());
				double dAge = Double.parseDouble(edtAge.getText().toString());
				
				
				// The buttons are re-read so the coefficients match what is checked now. If
				// neither of a pair is checked, the toast shows.
				if(rdoBtnDays.isChecked()) {
					dDayLoveValue = 1.5;  //白天的
				} else if (rdoBtnNights.isChecked()) {
					dDayLoveValue = 2.0;  //晚上的系数
				} else {
					throw new IllegalStateException("neither day nor night chosen");
				}
				
				if(rdoBtnMan.isChecked()) {
					dSexValue = 2.0;  //男人的系数
				} else if(rdoBtnWomen.isChecked()) {
					dSexValue = 1.5;  //女人的系数
				} else {
					throw new IllegalStateException("no sex chosen");
				}
				
				// A blank or whitespace-only frequency takes the formula without a divisor;
				// otherwise the frequency divides the strength term.
				if("".equals(edtFrequency.getText().toString().trim())){
					// Example: strength 30, night (2.0), age 30, man (2.0) gives (15+10)*30*2/60 =
					// 25, then adding 6 gives 31.
					double dResult =(dAL/dDayLoveValue +10)*dAge*dSexValue/60.0;   //性交时间
				    dResult += 6.0;
				    // Rounds to two decimals. The integer part becomes hours, and the fraction,
				    // read as hundredths of an hour, becomes minutes.
				    dResult = Math.round(dResult*100.0)/100.0; 
				    int iHour = (int)dResult;
					// Example: 7.5 becomes 7 hours and (750-700)*60/100 = 30 minutes. Hours are
					// not wrapped at 24, so 31 is shown as 31.
					int iMinute = (int)((dResult*100 - iHour*100.0)*60/100.0);   
					
					txtCalcResult.setText("你的最佳性爱时间是："+iHour+"时"+iMinute+"分");
				} else {
					// Parsing only happens when the field is non-blank, so a value like "abc" ends
					// in the toast.
					double dFrequency = Double.parseDouble(edtFrequency.getText().toString());
					double dResult =(dAL/dDayLoveValue +10)/dFrequency*dAge*dSexValue/60.0;   //性交时间
					dResult += 6.0;
					dResult = Math.round(dResult*100.0)/100.0;
					
					int iHour = (int)dResult;
					int iMinute = (int)((dResult*100 - iHour*100.0)*60/100.0);   
					
					txtCalcResult.setText("你的最佳性爱时间是："+iHour+"时"+iMinute+"分");
				}
				
				
				
			} catch (Exception ex){
				txtCalcResult.setText("");
				Toast.makeText(LoveTime.this, "请检查填写数据是否正确！", Toast.LENGTH_SHORT).show();
			}
			
		}

		
		
	}
	

	//内部类实现白天或晚上系数值
	class DaysCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any id other than love_days selects the night value, including -1, which RadioGroup
			// passes when its check is cleared.
			if (checkedId == R.id.love_days) {   //白天
				dDayLoveValue = 1.5;
			} else {   //晚上
				dDayLoveValue = 2.0;
			}
		}		
	}
	
	
	//内部类实现男女系数值
	class SexCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Any id other than love_manss, including -1, selects the women's value.
			if (checkedId == R.id.love_manss) {   //男人
				dSexValue = 2.0;
			} else {   //女人
				dSexValue = 1.5;
			}
		}		
	}
	
	
	
}
