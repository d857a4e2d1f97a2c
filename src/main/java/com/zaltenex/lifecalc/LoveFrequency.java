package com.zaltenex.lifecalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class LoveFrequency extends Activity {
	
	private EditText edtAge;
	private TextView txtCalcResult;
	private Button btnCalc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lovefrequency);
		
		edtAge = (EditText) findViewById(R.id.lovefrequency_age_size);
		btnCalc = (Button) findViewById(R.id.btn_lovefrequency_calc);
		txtCalcResult = (TextView) findViewById(R.id.lovefrequency_calc_result);
		
		btnCalc.setOnClickListener(new CalculateListener());
	}
	
	//实现内部类运算
	class CalculateListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			try{
				// The first character is read as the decade, so "35" becomes 3 and "100" becomes
				// 1. An empty field throws here and ends in the toast.
				String strAge = edtAge.getText().toString();
				int iDecade = Integer.parseInt(strAge.substring(0, 1));
				// Ages under 20, and leading digits 0 and 1, get the dialog instead of a result.
				if (iDecade <2 || Integer.parseInt(strAge) < 20) {
					AlertDialog.Builder msgNotice = new AlertDialog.Builder(LoveFrequency.this);
					msgNotice.setMessage("该计算器仅支持年龄20岁及以上人员计算!");
					msgNotice.show();
				} else{
					// The leading digit is multiplied by 9. The tens give the day span and the
					// units the count. E.g. 3 → 27 → 20 days, 7 times.
					int iResult = iDecade * 9;  //最终结果
					
					int iDays = (iResult / 10)*10;   //天数
					int iTimes = iResult%10;   //总次数
					// iDays/iTimes rounded: 20/7 → 3. For digits 2–9, iTimes runs from 8 down to 1
					// and is never 0.
					int iFrequency = (int)Math.round((double) iDays / iTimes);      //频率
					txtCalcResult.setText("你的性爱频率为："+iDays+"天内应过"+iTimes+"次性生活，大约每"+ iFrequency+"天一次");
				}	
			}catch(Exception ex){
				txtCalcResult.setText("");
				Toast.makeText(LoveFrequency.this, "请检查填写的数据，不能为0或者为空！", Toast.LENGTH_SHORT).show();
			}
			
		}
		
	}
	
	
	
}
