/*
 * Converts a whole-number shoe size between an old and a new sizing scale, in a screen without a
 * title bar. onCreate binds the views, wires the calculate button and makes the radio group
 * relabel the input caption. Each click reads the typed size, applies the formula for whichever
 * radio button is checked, shows the result, and then hides the soft keyboard.
 */
package com.zaltenex.lifecalc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ShoeCodeChange extends Activity {
	
	private EditText edtSize;
	private Button btnCalc;
	private RadioGroup rdoGroup;
	private RadioButton rdoBtnOldToNew, rdoBtnNewToOld;
	private TextView capTextView, resultTextView;	

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.shoes);
		
		capTextView = (TextView) this.findViewById(R.id.shoes_text);
		resultTextView = (TextView)this.findViewById(R.id.shoe_calc_result);
		edtSize = (EditText) this.findViewById(R.id.shoes_code);
		rdoGroup = (RadioGroup) this.findViewById(R.id.rgroup);
		rdoBtnOldToNew = (RadioButton) this.findViewById(R.id.oldtonew);
		rdoBtnNewToOld = (RadioButton) this.findViewById(R.id.newtoold);
		
		btnCalc = (Button) this.findViewById(R.id.btn_shoes_calc);
		btnCalc.setOnClickListener(new CalculateListener());
		
		rdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			// Only the old-to-new id gets the old-size caption, so any other id, including a
			// cleared selection, shows the new-size caption.
			public void onCheckedChanged(RadioGroup group, int id) {
				if(id == R.id.oldtonew)
					capTextView.setText("旧码：");
				else 
					capTextView.setText("新码：");					
			}});
	}
	
	class CalculateListener implements View.OnClickListener {

		public void onClick(View v) {
			try{			
				String strShoesCode = edtSize.getText().toString();
				// Only plain integers parse, so empty text or a value such as "40.5" throws and
				// falls to the catch below.
				int iShoesCode = Integer.parseInt(strShoesCode);
				int iResult;
				if (rdoBtnOldToNew.isChecked()){
					// Integer arithmetic: an old size of 40 gives (40 + 10) * 10 / 2 = 250.
					iResult = (iShoesCode + 10) * 10 / 2;
					resultTextView.setText("转换后的新鞋码是："+iResult);
				}
				else if (rdoBtnNewToOld.isChecked()){
					// This inverts the old-to-new formula with truncating division, so 250 gives
					// 500 / 10 - 10 = 40, while 255 gives 510 / 10 - 10 = 41.
					iResult = (iShoesCode * 2) / 10 - 10;
					resultTextView.setText("转换后的旧鞋码是："+iResult);
				}		  
				else			
					resultTextView.setText("");
			}catch(Exception e){
				resultTextView.setText("");
				Toast.makeText(ShoeCodeChange.this, "请检查填写数据是否正确！", Toast.LENGTH_SHORT).show();
			}
			// Runs after success and failure alike, so the keyboard is hidden once the result or
			// the toast appears.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);			
		}		
	}	
}
