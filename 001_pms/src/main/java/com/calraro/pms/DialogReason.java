/*
 * Asks the user for a reason when clocking in or out. It shows the server message from
 * GetData.strClock_IN_OUT_Text, a text area for the reason, and Ok and Cancel buttons. Ok with
 * enough text sends the employee id, the reason and the mode to the SetClock service, then hides
 * both this dialog and the window passed in; Cancel hides both without sending. The message is
 * read in the constructor, so this dialog must be built after BusinessLogic.validateLogin has
 * stored it.
 */
package com.calraro.pms;

import com.calraro.rest.RestClient;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class DialogReason extends JFrame {
		private Toolkit toolkit = Toolkit.getDefaultToolkit();
		/**
		 * _INOUT is sent unchanged as the MODE parameter.
		 */
		String _INOUT, labelText;
	    String dialog_message = "            Please! Enter reason";
	    GetData getData= new GetData();
	    JButton btn_ok, btn_cancel;
	    JTextArea txt_ReasonArea = null;
	    JLabel lblscreen = null; JLabel lblDialog = null;
	    JLabel lblError = null;
	    /**
	     * The caller's window, which is hidden together with this dialog on either button.
	     */
	    JFrame window;
	    DialogBox dialogBox = null;
	    
	DialogReason(JFrame window, String _INOUT){
		this.window = window;
		this._INOUT = _INOUT;
	
	setLayout(new BorderLayout());
	
	lblscreen = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/ExitImage_440_260.png"))));
	add(lblscreen);		
	lblscreen.setBorder(BorderFactory.createLineBorder(Color.blue));
	
	// The shared message is copied only once, here, so later updates to it do not change this
	// label.
	labelText = String.format("<html><div WIDTH=%d>%s</div><html>", 300, GetData.strClock_IN_OUT_Text);
	lblDialog =new JLabel(labelText, SwingConstants.CENTER);
	lblDialog.setBounds(30, 10, 350, 40);
	lblscreen.add(lblDialog,BorderLayout.CENTER);
	lblDialog.setForeground(Color.white);
	
	lblError = new JLabel("Please ! Enter reason");
	lblError.setBounds(30, 70, 300, 25);
	lblscreen.add(lblError ,BorderLayout.CENTER);
	lblError.setForeground(Color.red);
	// Stays hidden until Ok is pressed with a reason that is too short.
	lblError.setVisible(false);
	
	txt_ReasonArea = new JTextArea();
	JScrollPane scrollPane = new JScrollPane(txt_ReasonArea);
	// Bounds are set on the scroll pane rather than on the text area, because the pane is the
	// child added to the image label.
	scrollPane.setBounds(30, 90, 350, 90);
	lblscreen.add(scrollPane,BorderLayout.CENTER);
	txt_ReasonArea.setFont(new Font("Courier New", Font.PLAIN,13));
	
	btn_ok = new JButton("Ok");
	btn_ok.setBounds(100, 200, 80, 35);
	lblscreen.add(btn_ok,BorderLayout.CENTER);
	
	btn_cancel = new JButton("Cancel");
	btn_cancel.setBounds(220, 200, 80, 35);
	lblscreen.add(btn_cancel,BorderLayout.CENTER);
	
    setAlwaysOnTop(true);
	setUndecorated(true);
	pack();
	setSize(400,250);
	

	/* Getting a Reference to the User's Screen Resolution */
	Dimension scrnsize = toolkit.getScreenSize();
	double screenWidth = scrnsize.getWidth();
	double screenHeight = scrnsize.getHeight();
	int xlbllogin_border = (int) ((screenWidth -400)/2);
	
	/* Sets the location of the reason dialog */	
	setLocation(xlbllogin_border,300);	
	
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	setVisible(false);
	
	
	btn_ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{	
				String strReason = txt_ReasonArea.getText();
				strReason = strReason.replaceAll("\n", "");
				// The check ignores line breaks, so a reason must have at least two other
				// characters; for example, "a" followed by Enter has length 1 and is rejected.
				if(strReason == null || strReason.length() <= 1){
					lblError.setVisible(true);
				} else {
					// Reads the text again, so any line breaks removed only for the check are kept
					// in the value that is sent.
					strReason = txt_ReasonArea.getText();
					// spaces are sent as "::" in the request
					strReason = strReason.replaceAll(" ", "::");
					// After the replacement, URL encoding turns "late bus" into "late::bus" and
					// then "late%3A%3Abus". The service reply is not used.
					RestClient.connect("/WebServices/rest/payroll/SetClock?EMPID="+GetData.nEmployeeId+"&REASON="+encodeParam(strReason)+"&MODE="+_INOUT);
					// Clears the field so the dialog starts empty if it is shown again.
					txt_ReasonArea.setText("");
					DialogReason.this.setVisible(false);
					DialogReason.this.window.setVisible(false);
				}
			}		
		});
	
	btn_cancel.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{	
			DialogReason.this.setVisible(false);
            DialogReason.this.window.setVisible(false);
		}	
}); 
	
	txt_ReasonArea.addKeyListener( new KeyListener() {  
		public void keyTyped(KeyEvent ke) {  
		}  
		
		public void keyReleased(KeyEvent ke) {  
			// Enter inserts a newline before the key is released, so removing it here keeps the
			// reason on a single line.
			if(ke.getKeyCode()== KeyEvent.VK_ENTER)
			{
			    String str = txt_ReasonArea.getText();
			    txt_ReasonArea.setText(str.replace("\n", ""));
			}
		}  
		public void keyPressed(KeyEvent ke) {}  
		});
	}

	private static String encodeParam(String value) {
		try {
			// UTF-8 is a charset every Java platform must support, so the checked exception is
			// only wrapped as an unchecked one.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void main(String[] args) {
		// Creates an empty hidden JFrame; it does not build this dialog.
		new JFrame();
	}
    
}
