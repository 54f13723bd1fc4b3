/*
 * Shows a message over a background image in an undecorated, always-on-top window with Ok and
 * Cancel buttons. Both buttons hide the window and, when a LoginWithImage was supplied, hide that
 * window as well; Ok also disposes this frame. It is built hidden, so the caller must show it.
 */
package com.calraro.pms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DialogBox extends JFrame {
	int i = 0;
	 /**
	  * Optional second window that either button hides as well; it stays null when the
	  * one-argument constructor is used.
	  */
	 LoginWithImage lm = null;
	private Toolkit toolkit = Toolkit.getDefaultToolkit();
	String dialog_message = null;
	JButton btn_ok;
	
	public String getDialog_message() {
		return dialog_message;   
	}

	public void setDialog_message(String dialog_message) {
		this.dialog_message = dialog_message;
	}

	DialogBox(String str , LoginWithImage lm)
	{
		// The listeners read lm when a button is clicked, so setting it after the delegated
		// constructor has installed them still works.
		this(str);
		this.lm = lm; 
	}
DialogBox(String str){
	dialog_message = str;
	setLayout(new BorderLayout());
	
	JLabel lblscreen = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/ExitImage_440_260.png"))));
	add(lblscreen);		
	lblscreen.setBorder(BorderFactory.createLineBorder(Color.blue));
	// The 300-pixel div makes long messages wrap inside the label. The message is inserted as is,
	// so any HTML markup in it is rendered.
	String labelText = String.format("<html><div WIDTH=%d>%s</div><html>", 300, dialog_message);
	JLabel lbl =new JLabel(labelText, SwingConstants.CENTER);
	// JLabel has no layout manager by default, so these bounds place the child on the image and
	// the BorderLayout constraint has no effect.
	lbl.setBounds(50, 20, 300, 50);
	lblscreen.add(lbl,BorderLayout.CENTER);
	lbl.setFont(new Font("Courier New", Font.BOLD,13));
	lbl.setForeground(Color.white);
	
	
	btn_ok = new JButton("Ok");
	btn_ok.setBounds(100, 120, 50, 25);
	lblscreen.add(btn_ok,BorderLayout.CENTER);
	JButton btn_cancel = new JButton("Cancel");
	btn_cancel.setBounds(220, 120, 80, 25);
	lblscreen.add(btn_cancel,BorderLayout.CENTER);
	
	setAlwaysOnTop(true);
	setUndecorated(true);
	pack();
	// Overrides the size that pack computed, so the window is always 400x190.
	setSize(400,190);
	

	/* Getting a Reference to the User's Screen Resolution */
	Dimension scrnsize = toolkit.getScreenSize();
	double screenWidth = scrnsize.getWidth();
	double screenHeight = scrnsize.getHeight();
	int x = (int) ((screenWidth -400)/2);
	// For example, on a 1080-pixel-high screen y=(1080-90)/2=495.
	int y = (int) ((screenHeight-170+80)/2);
	
	/* Sets the location of the dialog */	
	setLocation(x,y);
	
	// The window's own close action is ignored, so only the two buttons dismiss it.
	setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
	setVisible(false);
	
	btn_ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				DialogBox.this.dispose();
				if(lm != null)
				lm.setVisible(false);
				DialogBox.this.setVisible(false); 
			}		
		});
	
	btn_cancel.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{	
            DialogBox.this.setVisible(false);
			if(lm != null)
			lm.setVisible(false);
			DialogBox.this.setVisible(false);
		}	
}); 
	}

}
