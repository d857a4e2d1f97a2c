/*
 * Computes a body mass index from the entered height and weight and places it in one of four
 * bands. The click listener parses both fields, divides weight by the square of height, rounds to
 * one decimal and appends the advice for that band. A parse failure clears the result and shows a
 * toast.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class BmiCalc extends Activity {
	private EditText edtHight;
	private EditText edtWeight;
	private TextView txtCalcResult;
	private Button btnCalc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.bmi);

		edtHight = (EditText) findViewById(R.id.bmi_high_size);
		edtWeight = (EditText) findViewById(R.id.bmi_weight_size);
		btnCalc = (Button) findViewById(R.id.btn_bmi_calc);
		txtCalcResult = (TextView) findViewById(R.id.bmi_calc_result);

		btnCalc.setOnClickListener(new CalculateListener());
	}

	class CalculateListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				double dHight = Double.parseDouble(edtHight.getText()
						.toString());
				double dWeight = Double.parseDouble(edtWeight.getText()
						.toString());

				// Height is squared as entered, so 70 and 1.75 give 70 / 3.0625 ≈ 22.857. A height
				// of 0 with a positive weight gives Infinity, which falls into the last band.
				double dResult = dWeight / (dHight * dHight);

				// 注意，四舍五入的时候要转换成double
				dResult = Math.round(dResult * 10) / 10.0;

				// After rounding, 22.857 becomes 22.9 and lands in the normal band. Because values
				// are rounded to one decimal, none can fall between 22.9 and 23 or between 24.9
				// and 25, so the empty else is reached only for NaN, such as 0 divided by 0.
				String strResult = "";

				// 判断
				if (dResult < 18.5) {
					strResult = "，你的体重指数处于“过轻”，患病率将增加，请注意增重！";
				} else if (dResult >= 18.5 && dResult <= 22.9) {
					strResult = "，你的体重指数处于“正常”，请保持！";
				} else if (dResult >= 23 && dResult <= 24.9) {
					strResult = "，你的体重指数处于“过重”，请稍微注意减重！";
				} else if (dResult >= 25) {
					strResult = "，你的体重指数处于“肥胖”，这会导致患病率增高，请科学减肥！";
				} else {
					strResult = "";
				}

				txtCalcResult
						.setText("体重指数：" + dResult + "，正常的体重指数为："
								+ "18.5～22.9" + strResult);

			} catch (Exception ex) {
				txtCalcResult.setText("");
				Toast.makeText(BmiCalc.this, "请检查数据输入的正确性！",
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}
