/*
 * Checks, outside the game, that the prerequisite jar whose name starts with "GingaCore" sits
 * beside this mod's jar and is recent enough for this GTC version. init finds that folder, shows a
 * small undecorated splash window and reads the latest version numbers. main then either offers to
 * download the missing jar or compares its version with the minimum listed for GTC.VERSION,
 * reporting the result in dialogs. The static fields carry values from earlier steps to later
 * ones, so init must run before anything else. Once a result is shown the process ends with
 * System.exit, and so does makeCrashReport.
 */
package jp.evrinex.gtc.directly;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Toolkit;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.core.Version;

public class Main {

    /**
     * Folder that holds the running jar, set by init; downloads and crash reports go here.
     */
    public static File file;
    /**
     * The prerequisite jar found by checkGingaCore; deleted once a replacement has been saved.
     */
    public static File CoreFile;
    public static JFrame frame = new JFrame("GTC Mod Checker - " + GTC.VERSION + "\u03b2");
    public static JPanel panel = new JPanel();
    /**
     * Progress bar shown on the splash panel.
     */
    public static JProgressBar p = new JProgressBar();
    /**
     * Status label whose text each step sets before it fetches data.
     */
    public static JLabel job = new JLabel();
    public static JLabel img = new JLabel();

    public static Font font;
    public static Dimension d;

    public static String CoreVersion;
    public static String minimalVersion;
    public static String latestVersion;
    /**
     * Set from the "gtc" key by getLatestVersion.
     */
    public static String ThisLatestVersion;


    /**
     * 直接GTCプログラムのチェック用
     */
    public static void main(String[] args) {

        // 場所取得などの初期設定
        try {
            // Sets file and latestVersion, which every later step reads.
            init();
        } catch (FontFormatException | IOException e) {
            // A missing font resource or an unreadable location ends the checker without any
            // dialog.
            System.exit(0);
        }



        /**
         * 以下の流れでチェックする
         * 1. GingaCoreが存在するかしないか
         * 2. GingaCoreのバージョンが最低必要版に満たなければダウンロードするか決めさせる
         * 3. 問題なければそのまま起動OK
         */

        if (!checkGingaCore()) {
            // GingaCoreが存在しなかったらどうするか決めさせる。
            int result = JOptionPane.showConfirmDialog(frame, "<html>前提Mod「<span style='color: red;'>GingaCore</span>」がないようです。当Modを" +
                    "Minecraftで実行するにはダウンロードする必要があります。自動でダウンロードしますか？<br><br><span style='color: orange;'>注意！この機能はベータ版です。<u>失敗する可能性もあります。</u>…という" +
                    "かその可能性が結構高いです。</span><br<br>※同階層にダウンロードされます。失敗した場合は万事を取って手動で再ダウンロードすることをおすすめします。", "GingaCore not found.", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
            // 0 is JOptionPane.YES_OPTION; any other answer, including closing the dialog, just
            // exits.
            if (result == 0)  {
                try {
                    download("GingaCore", latestVersion);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(frame, "ダウンロードに失敗しました。インターネットに接続されていないか、接続されたけど更新情報を確認できなかったか、サーバーダウンしているかのどれかです。\n\nクラッシュレポートを作成しました。\nこのModが置かれているディレクトリにある「GTC」ディレクトリから閲覧できます。\n（技術的な内容を含んでいるのでわからない場合はそのレポートを開発者へメールなりTwitterなりで送っていただければ対処します）" , e.getClass().getSimpleName() + ": " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
                    // makeCrashReport always exits, so the success dialog below is reached only
                    // after a download that did not throw.
                    makeCrashReport(e);
                }
                JOptionPane.showMessageDialog(frame, "GingaCoreは正常にダウンロードされたはずです。\n起動できない場合は多分何らかの原因で削除に失敗したりしています。\nまた、もう1回起動して最新版のチェックを行うことをお勧めします。\n\nOKを押すと終了します。", "差し替えが終わりました", JOptionPane.PLAIN_MESSAGE);
                System.exit(0);
            } else {
                System.exit(0);
            }
        }

        if (!shouldUpdate()) {
            // Reached after a jar was found and CoreVersion set; isIllegalVersion also fills
            // minimalVersion, which the dialogs below print.
            if (isIllegalVersion()) {
                // ありえないバージョンだよ、どうするよっ・‥
                int result = JOptionPane.showConfirmDialog(frame, "GingaCoreのバージョンが古すぎるためこのままではModを起動できません。\n最新のGingaCoreをダウンロードしますか？\n（検出されたGingaCore: " + CoreVersion + ", GTC" + GTC.VERSION + "が動く最低必要版: " + minimalVersion + "）", "GingaCore is old.", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
                if (result == 0)  {
                    try {
                        download("GingaCore", latestVersion);
                    } catch (IOException e) {
                        JOptionPane.showMessageDialog(frame, "ダウンロードに失敗しました。インターネットに接続されていないか、接続されたけど更新情報を確認できなかったか、サーバーダウンしているかのどれかです。\n\nクラッシュレポートを作成しました。\nこのModが置かれているディレクトリにある「GTC」ディレクトリから閲覧できます。\n（技術的な内容を含んでいるのでわからない場合はそのレポートを開発者へメールなりTwitterなりで送っていただければ対処します）" , e.getClass().getSimpleName() + ": " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
                        makeCrashReport(e);
                    }
                    // The old jar is deleted only after the new one is saved, because a failed
                    // download exits inside makeCrashReport before this line.
                    CoreFile.delete();
                    JOptionPane.showMessageDialog(frame, "GingaCoreは現在のGTCに適合するバージョンになったはずです。\n起動できない場合は多分何らかの原因で削除に失敗したりしています。\n\nOKを押すと終了します。", "差し替えが終わりました", JOptionPane.PLAIN_MESSAGE);
                    System.exit(0);
                } else {
                    JOptionPane.showMessageDialog(frame, "GTCは最新版ですが、GingaCoreが古いバージョンです。\nGingaCoreを" + minimalVersion + "に更新してください。\n\nOKを押すと終了します。", "このままでは起動できません", JOptionPane.WARNING_MESSAGE);
                    System.exit(0);
                }
            } else {
                JOptionPane.showMessageDialog(frame, "お使いのGTC、GingaCoreは適切なバージョン構成です。\nバグがなければそのままMinecraftを起動できます。", "All OK!", JOptionPane.PLAIN_MESSAGE);
                System.exit(0);
            }
        }
    }

    /**
     * GingaCoreがファイルとして存在するかしないかをチェック
     */
    private static boolean checkGingaCore() {

        // A location that is not a directory counts as no jar found.
        if (!file.isDirectory()) {
            return false;
        }

        job.setText("前提Modを確認中…");

        // The first entry in listFiles order whose name has the prefix and a usable version wins.
        for (File list : file.listFiles()) {
            if (list.getName().startsWith("GingaCore")) {
                // For "GingaCore-1.2.3.jar", parts[1] is "1.2.3.jar" and cutting at the last dot
                // gives "1.2.3". For "GingaCore-1.2-beta.jar", parts[1] is "1.2", so the version
                // becomes "1".
                String[] parts = list.getName().split("-");
                // Names with no hyphen, or no dot after it, are skipped rather than rejected.
                if (parts.length < 2 || !parts[1].contains(".")) continue;
                CoreVersion = parts[1].substring(0, parts[1].lastIndexOf("."));
                CoreFile = list;
                return true;
            }
        }
        return false;
    }

    /**
     * 現在のバージョンが更新すべきバージョンかしないか判断
     */
    private static boolean shouldUpdate() {
        return false;
    }

    /**
     * 動くのに最低必要なバージョンと現在のを比較して、「ありえない」バージョンだったらtrue
     */
    private static boolean isIllegalVersion() {
        minimalVersion = getMinimalVersion();

        // The version is acceptable when Version reports it as later than or equal to the minimum.
        // With core 1.0 and minimum 1.2, both checks are false, so the method returns true.
        boolean b1 = new Version(CoreVersion).isLatestThan(new Version(minimalVersion));
        boolean b2 = new Version(CoreVersion).equals(new Version(minimalVersion));
        return !(b1 || b2);
    }

    private static String getMinimalVersion() {
        byte[] txt = null;
        try {
            // On failure makeCrashReport exits, so txt is never null when the Scanner below reads
            // it.
            Network.init("/addon_list.txt");
            job.setText("更新チェックリストを確認中…");
            txt = Network.get();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(frame, "更新の確認に失敗しました。インターネットに接続されていないか、接続されたけど更新情報を確認できなかったか、サーバーダウンしているかのどれかです。\n\nクラッシュレポートを作成しました。\nこのModが置かれているディレクトリにある「GTC」ディレクトリから閲覧できます。\n（技術的な内容を含んでいるのでわからない場合はそのレポートを開発者へメールなりTwitterなりで送っていただければ対処します）" , e.getClass().getSimpleName() + ": " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            makeCrashReport(e);
        }

        boolean inSection = false;
        try (Scanner s = new Scanner(new ByteArrayInputStream(txt))) {
            while (s.hasNextLine()) {
                String line = s.nextLine();
                // Only lines inside the "[GTC]" section are read; the header must match the whole
                // line exactly.
                if (line.contentEquals("[GTC]")) {
                    inSection = true;

                } else if (inSection) {
                    // Any line that contains a bracketed token ends the section, not only a line
                    // that is a header on its own.
                    Matcher end = Pattern.compile("\\[[^\\]]+\\]").matcher(line);
                    if (inSection && end.find()) {
                        inSection = !inSection;
                        break;
                    }

                    Matcher m = Pattern.compile("([^=]+)=(.+)").matcher(line);
                    // The key must equal GTC.VERSION exactly, spaces included, and only the value
                    // is trimmed. With GTC.VERSION "2.0", the line "2.0= 1.5 " returns "1.5".
                    if (m.find() && m.group(1).contentEquals(GTC.VERSION)) {
                        return m.group(2).trim();
                    }
                }
            }
        }

        // Returns null when the section or a matching key is missing.
        return null;
    }

    /**
     * 最新版を取得する
     */
    private static void getLatestVersion() {
        byte[] txt = null;
        try {
            // Sets latestVersion, which main passes to download, and ThisLatestVersion.
            Network.init("/minecraft_new.txt");
            job.setText("最新バージョンを確認中…");
            txt = Network.get();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(frame, "更新の確認に失敗しました。インターネットに接続されていないか、接続されたけど更新情報を確認できなかったか、サーバーダウンしているかのどれかです。\n\nクラッシュレポートを作成しました。\nこのModが置かれているディレクトリにある「GTC」ディレクトリから閲覧できます。\n（技術的な内容を含んでいるのでわからない場合はそのレポートを開発者へメールなりTwitterなりで送っていただければ対処します）" , e.getClass().getSimpleName() + ": " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            makeCrashReport(e);
        }


        try (Scanner s = new Scanner(new ByteArrayInputStream(txt))) {
            while (s.hasNextLine()) {
                String line = s.nextLine();
                Matcher m = Pattern.compile("([^=]+)=(.+)").matcher(line);
                if (!m.find()) {
                    continue;
                }
                // Keys are compared without trimming and values are kept as read; if a key appears
                // twice, the later line wins.
                if (m.group(1).contentEquals("gtc")) {
                    ThisLatestVersion = m.group(2);
                }
                if (m.group(1).contentEquals("gingacore")) {
                    latestVersion = m.group(2);
                }
            }
        }
    }


    private static void download(String modname, String version) throws IOException {
        // modname name-version.jar を↓に保存
        File dest = new File(file.getAbsolutePath() + "/" + modname + "-" + version + ".jar");
        // The canonical parent must be the mod folder itself, so a version such as "../x" that
        // would resolve outside it is rejected before anything is fetched.
        File parent = dest.getCanonicalFile().getParentFile();
        if (parent == null || !parent.equals(file.getCanonicalFile())) {
            throw new IOException("Invalid file name: " + modname + "-" + version + ".jar");
        }
        Network.init("/" + modname + "/" + modname + "-" + version + ".jar");
        Network.save(Network.get(), dest);
    }

    /**
     * 必要な場所をとってくるよ
     */
    private static void init() throws FontFormatException, IOException {

        URL url = Main.class.getProtectionDomain().getCodeSource().getLocation(); // Modファイルのある場所。
        // Plus signs are escaped first because URLDecoder turns "+" into a space, which would
        // corrupt a path that holds a literal plus.
        String urlDecode = URLDecoder.decode(url.toString().replace("+", "%2B"), "UTF-8");
        url = new URL(urlDecode);

        urlDecode = url.getPath();

        // The parent of the jar's own path, i.e. the folder in which the mod is installed.
        file = new File(urlDecode).getParentFile();

        // GUI create
        font = Font.createFont(Font.TRUETYPE_FONT, ClassLoader.getSystemResourceAsStream("fonts/gui.ttf")).deriveFont(Font.BOLD, 14f);
        UIManager.put("Button.font", font);
        UIManager.put("Label.font", font);
        UIManager.put("List.font", font);
        UIManager.put("ComboBox.font", font);
        System.setProperty("awt.useSystemAAFontSettings", "on"); // フォント滑らかに
        d = Toolkit.getDefaultToolkit().getScreenSize();
        frame.setSize(d.width / 4, d.height / 4);
        frame.setLocationRelativeTo(null);
        // With null layouts, every component below is placed by explicit bounds computed from the
        // frame size.
        frame.setLayout(null);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setUndecorated(true);

        panel.setLayout(null);
        panel.setBackground(Color.WHITE);
        panel.setBorder(new LineBorder(Color.black, 2));
        panel.setBounds(0, 0, frame.getWidth(), frame.getHeight());
        frame.add(panel);

        // Integer division comes first: for a 480-pixel-wide frame, pw is 160*2 = 320 and the bar
        // starts at 240 - 160 = 80, which centres it.
        int pw = frame.getWidth() / 3 * 2;
        int ph = 20;
        p.setBounds(frame.getWidth() / 2 - pw / 2, frame.getHeight() - 5 - ph, pw, ph);
        p.setBackground(Color.BLACK);
        p.setForeground(Color.GREEN);
        p.setBorder(null);
        p.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        panel.add(p);

        // The label sits ph + 5 pixels above the bar and is as wide as it.
        job.setBounds(p.getLocation().x, p.getLocation().y - ph - 5, pw, ph);
        job.setText("Waiting…");
        job.setHorizontalAlignment(JLabel.CENTER);
        job.setFont(font);
        panel.add(job);

        img.setIcon(new ImageIcon(ClassLoader.getSystemResource("images/loading.gif")));
        // A 400-pixel-wide image area centred horizontally near the top.
        img.setBounds(frame.getWidth() / 2 - 200, 5, 400, 200);
        panel.add(img);

        // The window is shown before getLatestVersion so the splash and status text are visible
        // while data is fetched.
        frame.setVisible(true);

        // 最新版を取得しておく(GTC、GingaCore)
        getLatestVersion();
    }

    // クラッシュレポートを作る
    private static void makeCrashReport(Throwable e) {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; fields are not zero-padded.
        String date = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE) + "_" + c.get(Calendar.HOUR_OF_DAY) + "-" + c.get(Calendar.MINUTE) + "-" + c.get(Calendar.SECOND);
        File location = new File(file.getAbsolutePath() + "/GTC");
        System.out.println(location.getAbsolutePath());
        // mkdir creates only the last folder level, which is enough because file already exists.
        if (!location.exists())
            location.mkdir();

        location = new File(location.getAbsolutePath() + "/" + "crash_" + date + ".txt");

        try {
            location.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(location)) {
                PrintWriter pw = new PrintWriter(fos);
                pw.println("[GTC 自動更新プログラムのクラッシュレポート]");
                pw.println("例外によるクラッシュです。内容が理解できない場合はお手数ですが開発者にこのレポートをメールなりTwitterなりで見せていただけると助かります。");
                e.printStackTrace(pw);
                // Closing the PrintWriter flushes its buffered text into fos before the stream is
                // closed.
                pw.close();
            }
        } catch (IOException ioe) {
            // 書き込めなかったら諦めて終了する
        } finally {
            // Runs on success and on write failure alike, so a crash report always ends the
            // program.
            System.exit(0);
        }

    }
}
