/*
 * Holds the game's on-screen strings as public static fields, grouped by the screen that shows
 * them, plus a shared font name. The fields are not final, so any code can reassign them at
 * runtime. The texts are key-prompt menu lines, clear-time labels and credits, in-game labels for
 * enemy count, elapsed time and level, setup instructions for pointing a webcam at the display,
 * and camera-selection dialog texts.
 */
package MyMain;

public class TextData {
	/* start canvas data @StartCanvas */
	public static String MENU_START_AND_EXIT = "ENTERキーでゲーム開始　ESCキーで終了";
	public static String MENU_NEXT_AND_EXIT = "ENTERキーで次の面をプレイ　ESCキーで終了";
	public static String MENU_SHOT_AND_EXIT = "スペースキーで発射　ESCキーで終了";
	public static String MENU_RESTART_AND_EXIT = "ENTERキーでもう一度プレイする　ESCキーで終了";

	/* clear canvas data @ClearCanvas */
	public static String CLEAR_TIME = "クリアータイム：";
	public static String CLEAR_SEC = "秒";
	public static String CLEAR_MESSAGE = "全面クリアです。おめでとう御座います。";
	public static String CLEAR_PROGRAMER = "作成:佐藤一郎";
	public static String CLEAR_ARTS = "作画:みどり";
	public static String CLEAR_MUSIC = "音楽：TAM Music Factory";
	public static String CLEAR_GUN = "効果音:sample0001";

	/* game canvas data @GameCanvas */
	public static String GAME_ENEMY_NUM = "敵の数:10";
	/**
	 * The entries ending in 2 are prefixes that take an appended number, as changeGameCanvas
	 * appends "10"; the unnumbered ones carry their starting values.
	 */
	public static String GAME_ENEMY_NUM2 = "敵の数:";
	public static String GAME_TIME = "経過時間: 0";
	public static String GAME_TIME2 = "経過時間:";
	/**
	 * changeGameCanvas picks one of these three level labels for rounds 1, 2 and 3.
	 */
	public static String GAME_LEVEL_LOW = "レベル: 初級";
	public static String GAME_LEVEL_MIDDLE = "レベル: 中級";
	public static String GAME_LEVEL_HIGH = "レベル: 上級";

	/* kaisetsu canvas data @KaisetsuCanvas */
	public static String KAISETSU_LINE1 = "ウェブカメラを、約２０センチ離し、";
	public static String KAISETSU_LINE2 = "ディスプレイに向けてください。";
	public static String KAISETSU_LINE3 = "カメラの中心で四角形のカーソルを捉えてください。";
	public static String KAISETSU_LINE4 = "カメラの動きに合わせてカーソルが動くと成功です。";

	/* get camera number data @GetCameraNumber */
	public static String GETCAMNUM_TITLE = "使用するWebカメラを選択して下さい";
	public static String GETCAMNUM_LINE1 = "CameraPointingGameではWebカメラをマウスの代わりに";
	/**
	 * These lines ask for a removable webcam that can capture at 1280x720.
	 */
	public static String GETCAMNUM_LINE2 = "使ってプレイします。取り外し可能で1280x720で撮影可能な";
	public static String GETCAMNUM_LINE3 = "Webカメラを選択して下さい";
	public static String GETCAMNUM_SELECT_BUTTON = "カメラを選択する";
	public static String GETCAMNUM_NO_CAMERA_BUTTON = "カメラ無しでプレイする";
	public static String GETCAMNUM_CHECKING_BUTTON = "カメラをチェック中...";
	public static String GETCAMNUM_MESSAGE = "1280x720で撮影可能なWebカメラを選択して下さい";

	/*
	 * @GlobalValables
	 */
	public static String FONT = "MS Pゴシック";
}
