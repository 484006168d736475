/*
 * A card showing one new-user offer: bindData fills the inflated texts from a NoviceBean and sets
 * the buy button's enabled state, background and label from the offer status. The constructors
 * only inflate and find the views, so bindData must run before the card shows data;
 * setBuyClickListener may be called before or after it.
 */
package com.branomex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.R;
import com.branomex.bean.TuiJianBean.NoviceBean;
import com.branomex.util.AppUtils2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NewUserBidView extends LinearLayout {
	private View aprAddContainer;
	private TextView titleText;
	private TextView aprText;
	private TextView aprAddText;
	private TextView termText;
	private TextView lowestAccountText;
	private TextView accountText;
	private TextView buyButton;
	
	private String status;
	private OnClickListener buyClickListener;
	
	private DecimalFormat decimalFormat;
	
	public NewUserBidView(Context context) {
		super(context);
		init(context);
	}
	
	public NewUserBidView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public NewUserBidView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context) {
		// Inflating with this as root adds the layout's views directly as children.
		View rootView = View.inflate(context, R.layout.layout_tuijian_new_user_bid, this);
		aprAddContainer = rootView.findViewById(R.id.apr_add_container);
		titleText = (TextView) rootView.findViewById(R.id.title);
		aprText = (TextView) rootView.findViewById(R.id.apr);
		aprAddText = (TextView) rootView.findViewById(R.id.apr_add);
		termText = (TextView) rootView.findViewById(R.id.term);
		lowestAccountText = (TextView) rootView.findViewById(R.id.lowest_account);
		accountText = (TextView) rootView.findViewById(R.id.account);
		buyButton = (TextView) rootView.findViewById(R.id.buy_button);
	}
	
	public void bindData(NoviceBean data) {
// Locale.US fixes '.' as the decimal separator, which the indexOf(".") lookups below rely on.
decimalFormat = new DecimalFormat("###0.00", DecimalFormatSymbols.getInstance(Locale.US));   //构造方法的字符格式这里如果小数不足2位,会以0补足.
		
String oldAprString = data.getApr();
		
String aprAddString = data.getApr_add();
		
		float oldApr=0;
		float addApr=0;
		
		// If a parse throws, including on a null string, values parsed so far stay and the rest
		// remain 0: a bad bonus rate leaves oldApr parsed and addApr 0.
		try {
			oldApr = Float.parseFloat(oldAprString);
			addApr = Float.parseFloat(aprAddString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The shown base rate excludes the bonus: apr 12.5 and bonus 2 give 10.50, shown as is;
		// apr 12 and bonus 2 give 10.00, shown as 10.
		float aprVal = oldApr-addApr;
		
		String aprValStr = decimalFormat.format(aprVal);
		int aprValInt = Integer.parseInt(aprValStr.substring(aprValStr.indexOf(".")+1, aprValStr.length()));
		if(aprValInt == 0){															//比如小数点后整数是0则不要
			aprText.setText(aprValStr.substring(0, aprValStr.indexOf(".")));
		} else {
			aprText.setText(aprValStr);
		}
		
		
		// The bonus row is hidden when the bonus is zero, negative or unparsable; when shown, its
		// text is the raw string, not the formatted value.
		aprAddContainer.setVisibility(addApr>0?VISIBLE:GONE);
		titleText.setText(data.getTitle());
		aprAddText.setText(aprAddString);
		termText.setText(data.getTime_limit() + "个月");
		lowestAccountText.setText(data.getLowest_account() + "元");
		accountText.setText(data.getAccount() + "元");
		status = data.getStatus();
		
		// getStatus must not return null here. Only status 2 enables the button, and it also picks
		// the enabled background.
		boolean enable = status.equals("2");
		buyButton.setEnabled(enable);
		buyButton.setBackground(AppUtils2.getDrawable2(enable?R.drawable.buy_button_bg:R.color.buy_button_disabled));
		// Statuses other than 2, 3, 6 and 7 leave the button text from the layout or from the
		// previous bind.
		switch (status) {
		case "2":
			buyButton.setText("立即投资");
			break;
		case "3":
			buyButton.setText("满标复审中");
			break;
		case "6":
			buyButton.setText("还款中");
			break;
		case "7":
			buyButton.setText("已完成");
			break;
		}
	}
	
	public void setBuyClickListener(OnClickListener buyClickListener) {
		this.buyClickListener = buyClickListener;
		// buyButton is found in every constructor, so the listener is attached at once and
		// replaces any earlier one.
		if (buyButton != null) {
			buyButton.setOnClickListener(this.buyClickListener);
		}
	}
}
