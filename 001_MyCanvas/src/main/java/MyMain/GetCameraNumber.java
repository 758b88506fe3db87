/*
 * Camera choice window: the user picks a device number from 0 to 9, or goes on without a camera. A
 * chosen camera is tested on a separate thread by grabbing one 1280x720 frame. On success the
 * number is stored in KameusThread and the game starts with camera tracking; otherwise a message
 * asks for another choice.
 */
package MyMain;

import Mibero.KameusThread;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.opencv.core.Mat;
import org.opencv.videoio.VideoCapture;
import org.opencv.videoio.Videoio;

/**
 * 使用するWebカメラの番号を選ぶ画面
 */
public class GetCameraNumber extends JFrame implements ActionListener, Runnable {

	private static final long serialVersionUID = 1L;

	JComboBox<Integer> cameraNumberBox = new JComboBox<Integer>(new Integer[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 });
	JButton selectButton = new JButton(TextData.GETCAMNUM_SELECT_BUTTON);
	JButton noCameraButton = new JButton(TextData.GETCAMNUM_NO_CAMERA_BUTTON);
	JLabel messageLabel = new JLabel(" ");

	public GetCameraNumber() {
		setTitle(TextData.GETCAMNUM_TITLE);
		setLayout(new GridLayout(0, 1));
		add(new JLabel(TextData.GETCAMNUM_LINE1));
		add(new JLabel(TextData.GETCAMNUM_LINE2));
		add(new JLabel(TextData.GETCAMNUM_LINE3));
		add(cameraNumberBox);
		add(selectButton);
		add(noCameraButton);
		add(messageLabel);
		selectButton.addActionListener(this);
		noCameraButton.addActionListener(this);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Without a camera, the game starts with no KameusThread.
		if (e.getSource() == noCameraButton) {
			dispose();
			new CameraPointingGame();
		} else {
			selectButton.setText(TextData.GETCAMNUM_CHECKING_BUTTON);
			// Disabling the button keeps a second check from starting while one is running.
			selectButton.setEnabled(false);
			Thread thread = new Thread(this); // カメラのチェックは別スレッドで
			thread.start();
		}
	}

	// 選んだカメラが1280x720で撮影できるか調べる
	@Override
	public void run() {
		// The indices equal the listed values, so the index is the device number.
		int number = cameraNumberBox.getSelectedIndex();
		VideoCapture capture = new VideoCapture(number);
		capture.set(Videoio.CAP_PROP_FRAME_HEIGHT, 720);
		capture.set(Videoio.CAP_PROP_FRAME_WIDTH, 1280);
		Mat capImg = new Mat();
		capture.read(capImg);
		capture.release();
		// An unopened camera leaves the Mat empty with width 0, so it lands in the else branch,
		// just like a camera that cannot give 1280x720.
		if (capImg.width() == 1280 && capImg.height() == 720) {
			KameusThread.CameraDeviceNumber = number;
			dispose();
			new KameusThread(new CameraPointingGame()).startThread();
		} else {
			messageLabel.setText(TextData.GETCAMNUM_MESSAGE);
			selectButton.setText(TextData.GETCAMNUM_SELECT_BUTTON);
			selectButton.setEnabled(true);
		}
	}
}
