/*
 * A Dialog that shows a loading layout with a text tip, with its window sized to its content and
 * centered. Only the two constructors taking a theme call setWindow, inflate loading_dialog and
 * look up the tip view. setDialogText therefore needs an instance built with one of those
 * constructors, because the other two leave txt unset.
 */
package dxg.dxg_company.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import dxg.dxg_company.R;

public class CustomProgressDialog extends Dialog {  
    
    private TextView txt;
 
    public CustomProgressDialog(Context context) {  
        super(context);  
    }  

       public CustomProgressDialog(Context context, boolean cancelable,  
               DialogInterface.OnCancelListener cancelListener) {  
           super(context, cancelable, cancelListener);  
       }

    public CustomProgressDialog(Context context, int theme) {  
        super(context, theme); 
        // Runs before setContentView, so the window already has wrap-content size and centered
        // gravity when the layout is set.
        setWindow();
        
        View dialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog,
        		null);// 得到加载view  
      	setContentView(dialogView);
      	// Kept so setDialogText can change the tip text after construction.
      	txt = (TextView) dialogView.findViewById(R.id.tip);
    }  
     
    public CustomProgressDialog(Context context, int theme,int resid) {  
        super(context, theme); 
        setWindow();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog,
        		null);// 得到加载view  
      	setContentView(dialogView);
      	txt = (TextView) dialogView.findViewById(R.id.tip);
    }
    
    /*设置布局*/
    private void setWindow(){
        Window dialogWindow = getWindow();  
        // The window's current attributes are changed and written back, since edits to the params
        // take effect only through setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;  
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  
        lp.gravity = Gravity.CENTER;  
        dialogWindow.setAttributes(lp); 
    }
    
    public void setDialogText(String text){
    	txt.setText(text);
    }
  
}
