package com.bradetec.game.client;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Program entry: reads the launcher settings, shows the login window and, on login, connects to
 * the game server, starts the reply reader and sends the authenticate request.
 */
public final class Launcher implements ActionListener, Runnable
{
	public static final Logger logger = LogManager.getLogger(Launcher.class);

	/**
	 * The launcher's own settings: SERVER_HOST, SERVER_PORT, HELP_URL and the remembered account. It is not
	 * a ".properties" file, so the character window never takes it for character settings.
	 */
	public static String propertiesPath = "conf/launcher.cfg";
	public static Properties configFile = new Properties();

	public static JFrame loginFrame;
	public static JPanel loginWindow;
	public static JTextField accountField;
	public static JPasswordField passwordField;
	public static JCheckBox rememberAccountCheckBox;
	public static JButton loginButton;

	public static Socket socket;
	public static ObjectInputStream input;
	public static ObjectOutputStream output;

	public static boolean connected;
	public static boolean loginComplete;
	public static Boolean inGame = Boolean.FALSE;

	public static void main(String[] args)
	{
		try (FileInputStream settingsStream = new FileInputStream(propertiesPath))
		{
			configFile.load(settingsStream);
		}
		catch (IOException e)
		{
			logger.debug("Launcher - No settings file: " + propertiesPath);
		}

		SwingUtilities.invokeLater(new Launcher());
	}

	/** Builds and shows the login window, filled with the remembered account. */
	public final void run()
	{
		loginFrame = new JFrame(ClientFrame.localize("login_window_title"));
		loginFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		loginWindow = new JPanel(new GridLayout(3, 2, 5, 5));
		accountField = new JTextField(configFile.getProperty("ACCOUNT_SAVE_NAME", ""), 15);
		passwordField = new JPasswordField(15);
		rememberAccountCheckBox = new JCheckBox(ClientFrame.localize("login_remember_text"), configFile.getProperty("ACCOUNT_SAVE_ON", "false").equals("true"));
		loginButton = new JButton(ClientFrame.localize("login_button_text"));
		loginButton.addActionListener(this);

		loginWindow.add(new JLabel(ClientFrame.localize("login_account_text")));
		loginWindow.add(accountField);
		loginWindow.add(new JLabel(ClientFrame.localize("login_password_text")));
		loginWindow.add(passwordField);
		loginWindow.add(rememberAccountCheckBox);
		loginWindow.add(loginButton);

		loginFrame.getContentPane().add(loginWindow);
		loginFrame.getRootPane().setDefaultButton(loginButton);
		loginFrame.pack();
		loginFrame.setLocationRelativeTo(null);
		loginFrame.setVisible(true);
	}

	/**
	 * The login button: connects, starts the reader of the server's replies and sends
	 * "<account>@authenticate|<password>". The reader re-enables the button on a refusal.
	 */
	public final void actionPerformed(ActionEvent actionEvent)
	{
		loginButton.setEnabled(false);

		try
		{
			if (!connected)
			{
				socket = new Socket(configFile.getProperty("SERVER_HOST", "localhost"), Integer.parseInt(configFile.getProperty("SERVER_PORT", "7777")));
				// The output stream goes first and is flushed, or both sides would wait for the
				// other's stream header.
				output = new ObjectOutputStream(socket.getOutputStream());
				output.flush();
				input = new ObjectInputStream(socket.getInputStream());

				ClientFrame.networkThread = new Thread(new ServerMessageHandler(input));
				ClientFrame.networkThread.start();
				connected = true;
			}

			output.writeObject(accountField.getText() + "@authenticate|" + new String(passwordField.getPassword()));
		}
		catch (IOException e)
		{
			logger.error("Launcher - connect", e);
			loginButton.setEnabled(true);
			JOptionPane.showMessageDialog(loginWindow, ClientFrame.localize("myclient_command_not_working"), ClientFrame.localize("myclient_command_not_working_title"), JOptionPane.ERROR_MESSAGE);
		}
	}
}
