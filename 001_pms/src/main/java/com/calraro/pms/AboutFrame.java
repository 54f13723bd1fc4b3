/*
 * Builds a fixed-size, non-resizable window that uses absolute positioning: a 140x120 logo image
 * on the left and two read-only text areas stacked to its right, one for a bold name line and one
 * for a multi-line contact block. The frame is placed near the centre of the screen and left
 * hidden, so a caller must call setVisible(true) to show it.
 */
package com.calraro.pms;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class AboutFrame extends JFrame {
	private Toolkit toolkit = Toolkit.getDefaultToolkit();
	/**
	 * Read once when the object is built, so later changes to the display resolution are not
	 * picked up.
	 */
	private Dimension scrnsize = toolkit.getScreenSize();
	
	AboutFrame()
	{
		// With no layout manager, each child appears only at the size and position given by its
		// own setBounds call.
		setLayout(null);
		int xlblName =(scrnsize.width - 140)/2;
		int ylblName =(scrnsize.height - 120)/2;
		
		//add label logo
		final JLabel lblLogo = new JLabel(new ImageIcon(toolkit.getImage(getClass().getResource("/images/kt_logo1.png"))));
		// The logo fills x 0 to 140 and y 0 to 120, so both text areas start at x=140.
		lblLogo.setBounds(0,0,140,120);
		lblLogo.setLayout(null);
		add(lblLogo);
		lblLogo.setVisible(true);	
		
		//add company name area
		JTextArea txt_calraro1 = new JTextArea();
		add(txt_calraro1);
		String companyName = " Example Softworks";
		txt_calraro1.setFont(new Font("Serif", Font.BOLD,15));
		txt_calraro1.append(companyName);					
		txt_calraro1.setEditable(false);
		txt_calraro1.setBounds(140,0,300,20);
		txt_calraro1.setLayout(null);
		add(txt_calraro1);
		txt_calraro1.setVisible(true);
		
		
		//add address area
		JTextArea txt_add = new JTextArea();
		String addressText = " 1-2, Block A, Sample Estate,\n Sample Road, Sample City- 000000,Country\n Phone: +00 00 000000000\n www.softworks.example";
		setFont(new Font("Serif", Font.BOLD,15));
		txt_add.setFont(new Font("Serif", Font.PLAIN,15));
		txt_add.append(addressText);	
		txt_add.append("\n");
		txt_add.setEditable(false);
		// Starts just below the 20-pixel name row and is 100 pixels high, so it ends at y=120,
		// level with the logo.
		txt_add.setBounds(140,20,300,100);
		txt_add.setLayout(null);
		add(txt_add);
		txt_add.setVisible(true);
		
		
		setResizable(false);
		LoginWithImage.setDefaultLookAndFeelDecorated(true);
		setTitle("Example Softworks");
		setAlwaysOnTop(true);
		// For example, on a 1920x1080 screen x=(1920-450)/2=735 and y=(1080-100)/2=490.
		int x = (scrnsize.width -450) /2;
		int y = (scrnsize.height -100)/2;
		setLocation(x,y);
		setSize(400,140);
		setVisible(false);
		
		
	}
	
	public static void main(String args[]) {
		// The constructor ends with setVisible(false), so this creates the frame without showing
		// it.
		new AboutFrame();
	}
}
