/*
 * Computes a ceiling board area. The click listener subtracts the reserved width and height from
 * the ceiling's width and height and multiplies the two remainders. It shows the product in square
 * metres, rounded to two decimals. A parse failure clears the result and shows a toast.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

public class PlatFond extends Activity {
	private EditText edtPlatFondWidth;  //吊顶尺寸
	private EditText edtPlatFondHeight;
	private EditText edtPlatFondUnitWidth;  //预留尺寸
	private EditText edtPlatFondUnitHeight;
	private TextView txtCalcResult;
	private Button btnCalc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.platfond);
		
		edtPlatFondWidth = (EditText) findViewById(R.id.platfond_width_size);
		edtPlatFondHeight = (EditText) findViewById(R.id.platfond_height_size);
		edtPlatFondUnitWidth = (EditText) findViewById(R.id.platfond_unit_width_size);
		edtPlatFondUnitHeight = (EditText) findViewById(R.id.platfond_unit_height_size);
		btnCalc = (Button) findViewById(R.id.btn_platfond_calc);
		txtCalcResult = (TextView) findViewById(R.id.platfond_calc_result);
		
		btnCalc.setOnClickListener(new CalculateListener());
		
		
	}
	
	//实现内部类计算方法
	class CalculateListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			try{
				double dPlatFondWidth  = Double.parseDouble(edtPlatFondWidth.getText().toString());
				double dPlatFondHeight  = Double.parseDouble(edtPlatFondHeight.getText().toString());
				double dPlatFondUnitWidth = Double.parseDouble(edtPlatFondUnitWidth.getText().toString());
				double dPlatFondUnitHeight = Double.parseDouble(edtPlatFondUnitHeight.getText().toString());
				// Example: ceiling 4 by 3 with 0.1 reserved on each gives 3.9 * 2.9 ≈ 11.31. Zero
				// inputs compute normally and never reach the toast.
				double dResult = (dPlatFondWidth-dPlatFondUnitWidth)*(dPlatFondHeight-dPlatFondUnitHeight);  //结果
				            // new BigDecimal(double) keeps the exact binary value, so rounding to
				            // scale 2 with HALF_UP turns a value like 11.30999… into 11.31.
				            txtCalcResult.setText("您大约需要顶棚板："+new BigDecimal(dResult).setScale(2,BigDecimal.ROUND_HALF_UP)+" 平方米");
			}catch(Exception ex){
				txtCalcResult.setText("");
				Toast.makeText(PlatFond.this,"请检查填写的数据，不能为0或者为空！",Toast.LENGTH_SHORT).show();
			}
			
		}
		
	}
	


}
