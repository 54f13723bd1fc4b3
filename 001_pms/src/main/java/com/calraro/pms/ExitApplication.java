package com.calraro.pms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Asks the user to confirm leaving the program, in a DialogBox: Ok ends the program, Cancel closes
 * the window and the program goes on.
 */
public class ExitApplication extends DialogBox {

	ExitApplication() {
		// Cancel gets no listener here, so what it does comes from DialogBox.
		super("Do you want to exit the application?");
		btn_ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
	}
}
