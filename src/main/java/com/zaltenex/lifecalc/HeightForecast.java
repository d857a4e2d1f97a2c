/*
 * Predicts a child's adult height in centimetres from both parents' heights. The radio group's
 * change listener does nothing, so the click listener reads the boy and girl buttons' checked
 * state directly. For a boy the mother's height is scaled by 1.08; for a girl the father's is
 * scaled by 0.923. The scaled height is averaged with the other parent's and truncated to an int.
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

public class HeightForecast extends Activity {
    
	private EditText edtDadyHigh;
	private EditText edtMotherHigh;
	private RadioButton rdoBtnBoy;
	private RadioButton rdoBtnGirl;
	private RadioGroup rdoGroup;
	private Button btnCalc;
	private TextView txtCalcResult; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.heightforecast);

		edtDadyHigh = (EditText) findViewById(R.id.hf_dady_size);  //男方身高
		edtMotherHigh = (EditText) findViewById(R.id.hf_mother_size);  //女方身高
		txtCalcResult = (TextView) findViewById(R.id.hf_calc_result);  //显示结果
		btnCalc = (Button) findViewById(R.id.btn_hf_calc);  //计算按钮
		btnCalc.setOnClickListener(new CalculateListener());

		rdoGroup = (RadioGroup) findViewById(R.id.hf_sex_group);  //性别选择
		rdoBtnBoy = (RadioButton) findViewById(R.id.hf_boy);  //男孩
		rdoBtnGirl = (RadioButton) findViewById(R.id.hf_girl);  //女孩

		rdoGroup.setOnCheckedChangeListener(new CheckedChangeListener());


	}

    //重载内部的选择按钮
	class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			
		}

	}  

    
	//重载内部类计算按钮
	class CalculateListener implements View.OnClickListener {


		@Override
		public void onClick(View v) {
			try {
				// Integer.parseInt rejects decimals such as "170.5", which ends in the toast.
				int iDadyHigh = Integer.parseInt(edtDadyHigh.getText().toString());
				int iMotherHigh = Integer.parseInt(edtMotherHigh.getText().toString());

				if(rdoBtnBoy.isChecked()) {               //预测男孩的身高
					// Example: father 175, mother 160 gives (175 + 172.8)/2 = 173.9, which the
					// cast truncates to 173.
					int iResult = (int)((iDadyHigh + (iMotherHigh * 1.08))/2);
					
					txtCalcResult.setText("身高为："+iResult+" 厘米");
				} else {
				    if(rdoBtnGirl.isChecked()){           //预测女孩的身高
				    	// Example: father 175, mother 160 gives (161.525 + 160)/2 = 160.7625,
				    	// shown as 160.
				    	int iResult = (int)(((iDadyHigh * 0.923) + iMotherHigh)/2);
						
						txtCalcResult.setText("身高为："+iResult+" 厘米");
				    } else {
				    	// With neither button checked, the result is cleared without a toast.
				    	txtCalcResult.setText("");
				    }  
				}

			} catch (Exception ex) {
				txtCalcResult.setText("");
				Toast.makeText(HeightForecast.this, "请检查填写数据是否正确！", Toast.LENGTH_SHORT).show();
			}
		}

	}


}
