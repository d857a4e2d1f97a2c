/*
 * Computes an insulin dose from a blood glucose reading and a body weight. The click listener
 * parses both fields, applies a fixed formula and shows the dose rounded to a whole unit. A parse
 * failure clears the result and shows a toast.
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

public class Insulin extends Activity {
	
	private EditText edtUnit;   //血糖水平
	private EditText edtWeight; //体重
	private Button btnCalc;
	private TextView txtCalcResult;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.insulin);
		
		edtUnit = (EditText) findViewById(R.id.insulin_unit_size);
		edtWeight = (EditText) findViewById(R.id.insulin_weight_size);
		btnCalc = (Button) findViewById(R.id.btn_insulin_calc);
		txtCalcResult = (TextView) findViewById(R.id.insulin_calc_result);
		
		btnCalc.setOnClickListener(new CalculateListener());
	
    }

	//点击计算所调用的内部类
	class CalculateListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			try{
				double dUnit = Double.parseDouble(edtUnit.getText().toString());
				double dWeight = Double.parseDouble(edtWeight.getText().toString());
				
				// Example: reading 200 and weight 60 gives (100*10)*60*0.6/2000 = 18. A reading
				// below 100 makes the dose negative, and that value is shown unchanged.
				double dResult = (((dUnit -100.0) * 10.0)*dWeight*0.6) / 2000.0;
				// BigDecimal at scale 0 with HALF_UP rounds to the nearest whole unit, with halves
				// rounded up.
				txtCalcResult.setText("胰岛素用量为： "+new BigDecimal(dResult).setScale(0,BigDecimal.ROUND_HALF_UP)+" U" );
			} catch (Exception e){
				txtCalcResult.setText("");
				Toast.makeText(Insulin.this, "请检查填写数据是否正确！", Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	


}
