/*
 * Estimates a standard body weight in kilograms as height minus a constant chosen by sex: 105 for
 * men and 100 for women. The radio group's listener and the click listener both write the shared
 * iStand field. The click handler parses the height, sets iStand again from the checked button and
 * shows the difference. Bad input or no sex chosen clears the result and shows a toast.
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

public class StandWeight extends Activity {
	
	private EditText edtHigh;
	private TextView txtCalcResult;
	private Button btnCalc;
		
	private RadioGroup rdoGroup;
	private RadioButton rdoBtnMan, rdoBtnWomen;
	/**
	 * Constant subtracted from the height. It holds 0 until either listener assigns it.
	 */
	private int iStand;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.standweight);
		
		edtHigh = (EditText) this.findViewById(R.id.sw_high_size);
		txtCalcResult = (TextView) this.findViewById(R.id.sw_calc_result);
		btnCalc = (Button) this.findViewById(R.id.btn_sw_calc);
		btnCalc.setOnClickListener(new CalculateListener());
		
		rdoGroup = (RadioGroup) this.findViewById(R.id.rgroup_sex);
		rdoBtnMan = (RadioButton) this.findViewById(R.id.sw_man);
		rdoBtnWomen = (RadioButton) this.findViewById(R.id.sw_women);
		rdoGroup.setOnCheckedChangeListener(new CheckedChangeListener());		
	}
	class CalculateListener implements View.OnClickListener {

		public void onClick(View v) {
			try{
				// The height must be an integer, so "170.5" or empty text throws and the toast is
				// shown.
				int iHigh = Integer.parseInt(edtHigh.getText().toString());
				// Reassigned here so the result follows whichever button is checked, even if the
				// listener never fired. With neither checked, no sex is chosen and the toast shows.
				if (rdoBtnMan.isChecked())
					iStand = 105;
				else if (rdoBtnWomen.isChecked())
					iStand = 100;
				else
					throw new IllegalStateException("no sex chosen");
				// A man of height 170 gets 170 - 105 = 65, and a woman of the same height gets 70.
				int iResult = iHigh - iStand;
				txtCalcResult.setText("标准体重是："+iResult + "Kg");
			}catch(Exception e){
				txtCalcResult.setText("");
				Toast.makeText(StandWeight.this, "请检查填写数据是否正确！", Toast.LENGTH_SHORT).show();
			}
		}		
	}
	
	/**
	 * Keeps iStand in step with the selection. Any id other than the man button, including a
	 * cleared group, selects the value 100.
	 */
	class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
		public void onCheckedChanged(RadioGroup group, int id) {
			if (id == R.id.sw_man)
				iStand = 105;
			else 
				iStand = 100;			
		};
	}
}
