/*
 * Estimates a fetal weight in grams from four entered measurements using a fixed linear formula.
 * The click listener parses all four fields, multiplies each by its coefficient, adds the
 * constant, and shows the result rounded to a whole gram. Any parse failure clears the result and
 * shows a toast.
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

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Embryo extends Activity {
	private EditText edtHc;
	private EditText edtAc;
	private EditText edtFL;
	private EditText edtFTH;
	private TextView txtCalcResult;
	private Button btnCalc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.embryo);

		edtHc = (EditText) findViewById(R.id.embryo_hc_size);
		edtAc = (EditText) findViewById(R.id.embryo_ac_size);
		edtFL = (EditText) findViewById(R.id.embryo_fl_size);
		edtFTH = (EditText) findViewById(R.id.embryo_fth_size);
		txtCalcResult = (TextView) findViewById(R.id.embryo_calc_result);
		btnCalc = (Button) findViewById(R.id.btn_embryo_calc);
		btnCalc.setOnClickListener(new CalculateListener());

	}

	class CalculateListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			try {
				double dHc = Double.parseDouble(edtHc.getText().toString());
				double dAc = Double.parseDouble(edtAc.getText().toString());
				double dFL = Double.parseDouble(edtFL.getText().toString());
				// All four fields must parse; an empty one throws NumberFormatException and goes
				// to the catch.
				double dFTH = Double.parseDouble(edtFTH.getText().toString());

				// 公式
				double dResult = -5168.32 + (100.97 * dHc) + (110.86 * dAc)
						+ (143.09 * dFL) + (331.43 * dFTH);

				// For example, inputs 33, 32, 7 and 4 give 3332.01 + 3547.52 + 1001.63 + 1325.72 −
				// 5168.32 = 4038.56, which rounds half up to 4039.
				txtCalcResult.setText("胎儿的体重大约是："
						+ new BigDecimal(dResult).setScale(0,
								RoundingMode.HALF_UP) + " 克");

			} catch (Exception ex) {
				txtCalcResult.setText("");
				Toast.makeText(Embryo.this, "请检查填写的数据，不能为0或者为空！",
						Toast.LENGTH_SHORT).show();
			}
		}

	}
}
