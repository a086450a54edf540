/*
 * Stores one signal controller's timings, flags, mode and codes, steps its four signal levels
 * every tick and pushes them to connectors on its four sides. Each tick, func_73660_a either waits
 * (detection modes before a detection), runs a flashing pattern chosen by dayFlash or nightFlash,
 * or runs the cycle object for the current type. Each cycle object is given this instance.
 * setForceElectricity then reads the block facing, refreshes the neighbour references and sends
 * the levels rotated by that facing. State travels through NBT under gtc_ keys; loading may
 * rebuild the custom script and always redraws the face texture.
 */
package jp.evrinex.gtc.tileentity;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import jp.evrinex.gtc.GTC;
import jp.evrinex.gtc.block.BlockControl;
import jp.evrinex.gtc.control.CycleConstant;
import jp.evrinex.gtc.control.CycleConstantPV;
import jp.evrinex.gtc.control.CycleCustom;
import jp.evrinex.gtc.control.CycleDetectedPV;
import jp.evrinex.gtc.data.EnumType;
import jp.evrinex.gtc.data.IDetectable;
import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.network.PacketControl;
import jp.ngt.rtm.electric.Connection;
import jp.ngt.rtm.electric.IProvideElectricity;
import jp.ngt.rtm.electric.TileEntityConnector;
import jp.ngt.rtm.electric.TileEntityElectricalWiring;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;

import org.jline.utils.Log;

/***
 * タイルエンティティーの受け皿となるクラス。
 * 信号機データに必要な情報をここに保持する。
 *
 */
public class TileEntityControl extends TileEntityElectricalWiring implements ITickable, IProvideElectricity, IDetectable {

    /** 信号機の青時間 */
    private int g;
    /** 　信号機の黄信号時間  */
    private int y;
    /**  信号機の赤時間  */
    private int r;

    /** 歩車分離フラグ */
    private int a;


    /** 片側歩車フラグ */
    private int f;

    /** 押しボタンフラグ */
    private int[] o;

    /** 制御タイプ(EnumType参照) */
    private EnumType type;

    /** 夜間の動作設定が点滅方式ならtrue、機能停止方式ならfalse */
    private boolean nightFlash;
    /** 昼間の動作設定が点滅方式ならtrue、機能停止方式ならfalse */
    private boolean dayFlash;

    /** 信号の所轄署コード */
    private int police = 0;
    /** 信号の交差点識別コード */
    private int number = 0;

    /** 機能選択のためだけに存在するtickのカウンター */
    private int tick;

    /** 表面色 */
    private int color;

    /** 機能にカスタムを指定したときのスクリプトファイルのパス */
    private String path = "";

    /** 車が車両検出機に触れたかどうかを保持する */
    private boolean detected;

    /** スクリプト用に、現在のX座標を保持しておく */
    private int posX;
    /** スクリプト用に、現在のY座標を保持しておく */
    private int posY;
    /** スクリプト用に、現在のZ座標を保持しておく */
    private int posZ;

    /** 歩射が表示される場合の青時間 */
    private int subg;
    /** 歩射が表示される場合の黄色時間 */
    private int suby;
    /** 歩射が表示される場合の赤時間 */
    private int subr;

    /** 信号機の北に設立されているコネクタを保持する */
    private TileEntity north;
    /** 信号機の南に設立されているコネクタを保持する */
    private TileEntity south;
    /** 信号機の東に設立されているコネクタを保持する */
    private TileEntity east;
    /** 信号機の西に設立されているコネクタを保持する */
    private TileEntity west;

    public boolean isCrossable() {
        return crossable;
    }

    public void setCrossable(boolean crossable) {
        this.crossable = crossable;
    }

    /** 全方向に信号機が存在する場合に、目の前の信号パターンを表示するかのフラグ */
    private boolean crossable = false;

    /** 自分が内部的にどの信号を表示しているか */
    private int signal;
    /**
     * subSignal, PVSignal and subPVSignal are the other three output levels; setForceElectricity
     * maps them and signal onto the four sides by facing.
     */
    private int subSignal;
    private int PVSignal;
    private int subPVSignal;

    /** 現在のMCインスタンス */
    private Minecraft mc;
    /** 現在の画像 */
    private BufferedImage texture;

    /** 現在のテクスチャ */
    private ResourceLocation resource;

    /** スクリプトマネージャ */
    private ScriptEngineManager sem = new ScriptEngineManager(ClassLoader.getSystemClassLoader());

    /** 定周期方式のクラス */
    private final CycleConstant cycleConstant;
    /** 定周期P方式のクラス */
    private final CycleConstantPV cycleConstantPV;
    /** 感応式のクラス */
    private final CycleDetectedPV cycleDetectedPV;
    /** カスタム方式のクラス */
    private CycleCustom cycleCustom;

    /**
     * デフォルトコンストラクタ。
     *
     */
    public TileEntityControl() {
        super();
        this.cycleCustom = null;
        this.tick = 0;
        this.type = EnumType.CONSTANT;

        this.color = new Color(200,200,200).getRGB();
        // posX, posY and posZ are copied from field_174879_c at construction and replaced later by
        // the values read in func_145839_a.
        posX = this.field_174879_c.func_177958_n();
        posY = this.field_174879_c.func_177956_o();
        posZ = this.field_174879_c.func_177952_p();
        // createTexture draws the codes only when field_145850_b is non-null and field_72995_K is
        // true; otherwise the call just fills the background colour.
        createTexture();
        // o must not be null, because toString loops over o.length; it starts with a single 0.
        o = new int[]{0};

        // These three cycle objects are created once per instance and each receives this
        // controller; cycleCustom stays null until applyCustomPath builds one.
        cycleConstant = new CycleConstant(this);
        cycleConstantPV = new CycleConstantPV(this);
        cycleDetectedPV = new CycleDetectedPV(this);

    }

    /**
     * 所轄署コード、交差点識別コードを用いる場合はこのコンストラクタを使う
     * @param police 所轄署コード
     * @param number 交差点識別コード
     */
    public TileEntityControl(int police, int number) {
        // this() has already drawn a texture with police and number at 0, so it is drawn again
        // below once the codes and darker colour are in place.
        this();
        this.police = police;
        this.number = number;
        // Starting levels are signal 1 and subSignal 5; the default constructor leaves all four
        // levels at 0.
        this.signal = 1;
        this.subSignal = 5;
        color = new Color(32,16,0).getRGB();
        createTexture();
    }

    /** 再度描き直すときに使う */
    public void remake() {
        // Redraws from the current color, police and number; createTexture also sets resource to
        // null, so hasResource() is false until setResource is called again.
        createTexture();
    }


    /**
     * このタイルエンティティが車両を検知したかどうかを取り出す
     *
     * @return 車両を検知していればtrue
     */
    public boolean isCycling() {
        // Returns the same field as isDetected(), whereas the IDetectable getDetected() always
        // returns false.
        return detected;
    }

    /**
     * EU値を返す
     * @return 0
     */
    public int getElectricity(){
        // Always 0, and setElectricity ignores its input, so levels leave this block only through
        // setForceElectricity.
        return 0;
    }

    /**
     * 各方向のEUを設定する
     * @param x X座標
     * @param y Y座標
     * @param z Z座標
     * @param level EU値
     */
    public void setElectricity(int x, int y, int z, int level){}

    /**
     * tickによる更新処理を監視
     */
    @Override
    public void func_73660_a() {

        //もし車両検知信号機で、まだ車両を検知していない場合は何もしない
        if (!detected && (this.type.equals(EnumType.DETECT_BUTTON) || this.type.equals(EnumType.DETECT_CAR))) {
            //待ち状態ならtickは0を防衛線とする
            if (this.tick >= 0) {
                // While waiting with tick at 0 or above, nothing advances and no levels are sent
                // this tick.
                return;
            } else {
                //防衛線より下の場合は加算していく
                this.tick += 1;
                // A negative tick climbs by one per call while waiting: from -5 it reaches 0 after
                // five calls. No levels are sent on these calls either.
                return;
            }
        } else {
            // Flashing is chosen when func_72935_r() is true and dayFlash is set, or when it is
            // false and nightFlash is set; it takes priority over the type switch, CUSTOM
            // included.
            if ((this.field_145850_b.func_72935_r() && this.isDayFlash()) || (!this.field_145850_b.func_72935_r() && this.isNightFlash())) {
                //tickが20を超えていたらリセット
                if (this.tick > 20) {
                    // A tick above 20, for example 25 carried over from a cycle mode or a load, is
                    // brought back to 0 so the flash counter stays within 0..20.
                    this.tick = 0;
                }

                //tickが10ある場合は黄色で、20で赤でtick0になる
                if (this.tick == 10) {
                    // At tick 10 signal goes to YELLOW_LEVEL and subSignal goes off; at tick 20
                    // signal goes off and subSignal goes to RED_LEVEL. Ticks in between change
                    // nothing.
                    this.signal = GTC.Config.YELLOW_LEVEL;
                    this.subSignal = GTC.Config.OFF_LEVEL;
                } else if (this.tick == 20) {
                    this.signal = GTC.Config.OFF_LEVEL;
                    this.subSignal = GTC.Config.RED_LEVEL;
                    // After this reset the increment at the end of the method makes the next call
                    // see tick 1, so yellow returns ten calls later and each state lasts ten
                    // calls.
                    this.tick = 0;
                }

                // Both PV levels are switched off on every flashing call, not only at ticks 10 and
                // 20.
                this.PVSignal = GTC.Config.OFF_LEVEL;
                this.subPVSignal = GTC.Config.OFF_LEVEL;
            } else {

                //設定された制御モードから、各方向にかける電圧を変化させる。
                switch (this.type) {
                    // In CONSTANT and CONSTANT_P, onStart runs only when tick is 0: after a load
                    // with gtc_tick 0, after setTick(0), or on a fresh instance. cycle() runs on
                    // every tick.
                    case CONSTANT:
                        if (this.tick == 0) {
                            this.cycleConstant.onStart();
                        }
                        //定周期式
                        this.cycleConstant.cycle();
                        break;
                    case CONSTANT_P:
                        if (this.tick == 0) {
                            this.cycleConstantPV.onStart();
                        }

                        //定周期式P
                        this.cycleConstantPV.cycle();
                        break;
                    // DETECT_BUTTON reaches here only once detected is true, because the wait
                    // branch returns first; it has no onStart call.
                    case DETECT_BUTTON:
                        //感応式
                        this.cycleDetectedPV.cycle();
                        break;
                    // DETECT_CAR runs no cycle object, so its levels change only through the
                    // setters or flashing, while tick keeps counting.
                    case DETECT_CAR:
                        break;
                    case CUSTOM:
                        // cycleCustom is null when no applyCustomPath call has created one; the
                        // error is then logged on every such tick and the levels stay as they
                        // were.
                        if (this.cycleCustom == null) {
                            GTCLog.error("カスタムスクリプトが未指定です。本来あり得ません。");
                            break;
                        }
                        //カスタム方式
                        this.cycleCustom.cycle();
                        // sync is given this so the script can read and set this controller's
                        // state after its cycle.
                        this.cycleCustom.sync(this);
                        break;
                    default:break;
                }
            }

            // tick advances on every call that does not wait, in flashing and cycle modes alike,
            // so the value flashing leaves behind carries over when flashing stops.
            this.tick++;
        }
        // Both non-waiting branches reach this line; only the two waiting returns skip sending
        // levels.
        this.setForceElectricity();
    }

    /**
     * 指定したコネクタに接続されている全ての配線に通電する
     * @param target 対象のコネクタ
     * @param level 信号レベル
     */
    public void setForceElectricityAll(TileEntityConnector target, int level) {

        // Every wiring on the connector gets the same level, sent from the connector's own
        // position.
        //接続に対して通電していく
        for (Connection connection : target.getConnnectionList()) {
            // Each connection is resolved against field_145850_b to a wiring tile, and a null
            // result is skipped.
            TileEntityElectricalWiring tile = connection.getElectricalWiring(field_145850_b);

            //nullチェック
            if (tile != null) {
                tile.onGetElectricity(target.getX(), target.getY(), target.getZ(), level, 0);
            }
        }


    }

    /**
     * コネクタ経由で信号機類に伝送する
     */
    public void setForceElectricity() {
        //向きに応じて各方向のコネクタに信号を送る
        EnumFacing facing = this.getDirection();

        // getDirection refreshes north, south, east and west before the switch reads them. signal
        // goes to the side opposite the facing, PVSignal to the facing side, subSignal one step
        // clockwise and subPVSignal one step anticlockwise. For example, NORTH sends signal south,
        // PVSignal north, subSignal east and subPVSignal west.
        switch (facing) {

            case EAST:
                // A neighbour that is null or not a TileEntityConnector fails instanceof and gets
                // nothing.
                if (north instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) north, subPVSignal);
                }


                if (south instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) south, subSignal);
                }

                if (east instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) east, PVSignal);
                }

                if (west instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) west, signal);
                }


                break;
            case NORTH:
                if (north instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) north, PVSignal);
                }


                if (south instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) south, signal);
                }

                if (east instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) east, subSignal);
                }

                if (west instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) west, subPVSignal);
                }
                break;
            case SOUTH:
                if (north instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) north, signal);
                }


                if (south instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) south, PVSignal);
                }

                if (east instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) east, subPVSignal);
                }

                if (west instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) west, subSignal);
                }
                break;
            case WEST:
                if (north instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) north, subSignal);
                }


                if (south instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) south, subPVSignal);
                }

                if (east instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) east, signal);
                }

                if (west instanceof TileEntityConnector) {
                    setForceElectricityAll((TileEntityConnector) west, PVSignal);
                }

                break;
        }
    }

    /**
     * どのブロックがどの方向に存在するかを調べる
     *
     * @return このブロックの向き
     */
    protected EnumFacing getDirection() {
        //向き情報の取得
        EnumFacing facing = field_145850_b.func_180495_p(this.func_174877_v()).func_177229_b(BlockControl.FACING);


        //座標を取っておく
        north = field_145850_b.func_175625_s(field_174879_c.func_177978_c());
        // Neighbours are looked up again on every call, so a connector placed or removed is picked
        // up on the next tick.
        south = field_145850_b.func_175625_s(field_174879_c.func_177968_d());
        west = field_145850_b.func_175625_s(field_174879_c.func_177976_e());
        east = field_145850_b.func_175625_s(field_174879_c.func_177974_f());


        // Anything that reads the facing, getFacing() included, also refreshes the four neighbour
        // fields as a side effect.
        return facing;

    }

    /**
     * 信号機の種類・色・表記によってテクスチャ画像を作成します
     */
    private void createTexture() {
        // Each call starts from a new blank 256x256 image, so nothing drawn earlier survives; this
        // image type has no alpha.
        this.texture = new BufferedImage(256, 256, BufferedImage.TYPE_3BYTE_BGR);

        //画像を書き換えていく
        Graphics2D g = this.texture.createGraphics();
        // This local Color shadows the int field and drops any alpha stored in the int; the local
        // Graphics2D g likewise shadows the field g.
        Color color = new Color(this.color);
        g.setColor(color);


        //アンチエイリアスを有効化
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.fillRect(0,0, texture.getWidth(), texture.getHeight());
        //描き直した画像からテクスチャを作り直させるため破棄する
        this.resource = null;


        //所轄署とエリアの総合コードが0じゃないなら書き込む and 外部FontがきちんとあるならFontの変更をする
        // The fonts are client resources, so the codes are drawn only in a client world.
        if (police != 0 && number != 0 && field_145850_b != null && field_145850_b.field_72995_K) {
            // The Minecraft instance is fetched once and cached in mc.
            if (mc == null) mc = Minecraft.func_71410_x();
            // try-with-resources closes the font stream on both paths. A missing or bad font ends
            // the method with only the fill drawn.
            try (InputStream in = mc.func_110442_L().func_110536_a(new ResourceLocation("gtc", "fonts/stencil.ttf")).func_110527_b()) {
                g.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(28.0f));
            } catch (FontFormatException | IOException e) {
                // Returning here leaves just the plain colour.
                Log.warn("Font is missing. Skipped number rendering.");
                return;
            }


            // %2d and %3d pad with spaces and never truncate: police 5 and number 42 give "K 5-
            // 42", and wider values print in full.
            String str = "K" + String.format("%2d", this.police) + "-" + String.format("%3d", this.number);

            //白か黒かの判定をする
            int white = (color.getRed() > 128 && color.getGreen() > 128 && color.getBlue() > 128) ? -10 : 0;
            // Text colour score: the start is -10 if all three channels are above 128, 10 if all
            // are below 128, otherwise 0; then add 1 each for red above 128, green below 128 and
            // blue above 128, and use white text at 2 or more. (32,16,0) scores 10+1=11 and gets
            // white text; (200,200,200) scores -10+2=-8 and gets black; (200,50,50) scores 0+2=2
            // and gets white.
            white = (color.getRed() < 128 && color.getGreen() < 128 && color.getBlue() < 128) ? 10 : white;

            //白度を測る
            white = (color.getRed() > 128) ? white + 1 : white;
            white = (color.getGreen() < 128) ? white + 1 : white;
            white = (color.getBlue() > 128) ? white + 1 : white;

            //色を決める
            g.setColor(white >= 2 ? Color.WHITE : Color.BLACK);
            // The baseline sits two font sizes above the bottom edge: with the 28pt font, y = 256
            // - 56 = 200.
            g.drawString(str, 0, texture.getHeight() - g.getFont().getSize() * 2);


            //次はmysteryフォントで描画する
            try (InputStream in = mc.func_110442_L().func_110536_a(new ResourceLocation("gtc", "fonts/mystery.ttf")).func_110527_b()) {
                // The second copy reuses str and the colour already chosen. At 35pt it is drawn at
                // x = 256/2 + 1 = 129 and y = 256 - 70 = 186.
                g.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(35.0f));
            } catch (FontFormatException | IOException e) {
                Log.warn("Font is missing. Skipped number rendering.");
                // A failure here keeps the first text already drawn and skips only the second
                // copy.
                return;
            }

            //色は前で決めたものをそのまま使う
            g.drawString(str, texture.getWidth() / 2 + 1, texture.getHeight() - g.getFont().getSize() * 2);

        }
    }

    /**
     * タイルエンティティーの情報をNBTに書き込む
     *
     * @param nbtData タイルエンティティー情報
     * @return 編集後のnbtData
     */

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbtData) {
        System.out.println(this);
        // The parent's keys are written first, and the gtc_ keys and posX/Y/Z go into the same
        // compound. The four signal levels, subg/suby/subr and crossable are not written.
        super.func_189515_b(nbtData);

        nbtData.func_74768_a("gtc_g", this.g);
        nbtData.func_74768_a("gtc_y", this.y);
        nbtData.func_74768_a("gtc_r", this.r);
        nbtData.func_74768_a("gtc_f", this.f);
        nbtData.func_74768_a("gtc_a", this.a);
        nbtData.func_74768_a("gtc_p", police);
        nbtData.func_74768_a("gtc_n", number);
        // Because tick is saved, a loaded controller resumes its count rather than rerunning
        // onStart, unless the saved value is 0.
        nbtData.func_74768_a("gtc_tick", this.tick);
        nbtData.func_74768_a("gtc_color", this.color);
        // type is stored as its getNum() value and read back through EnumType.getType.
        nbtData.func_74768_a("gtc_type", this.type.getNum());
        nbtData.func_74757_a("gtc_daily", this.dayFlash);
        nbtData.func_74757_a("gtc_nightly", this.nightFlash);
        nbtData.func_74778_a("gtc_path", this.path);
        nbtData.func_74783_a("gtc_o", this.o);
        nbtData.func_74757_a("gtc_detected", this.detected);
        nbtData.func_74768_a("posX", this.posX);
        nbtData.func_74768_a("posY", this.posY);
        nbtData.func_74768_a("posZ", this.posZ);

        // func_70296_d() runs on every write, including the writes that build update tags.
        this.func_70296_d();
        return nbtData;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {


        // In standard NBT, missing keys read as 0, false, an empty string or an empty array; an
        // empty o makes toString list no o entries.
        super.func_145839_a(nbt);

        this.g = nbt.func_74762_e("gtc_g");
        this.y = nbt.func_74762_e("gtc_y");
        this.r = nbt.func_74762_e("gtc_r");
        this.f = nbt.func_74762_e("gtc_f");
        this.a = nbt.func_74762_e("gtc_a");
        this.police = nbt.func_74762_e("gtc_p");
        this.number = nbt.func_74762_e("gtc_n");
        this.tick = nbt.func_74762_e("gtc_tick");
        this.color = nbt.func_74762_e("gtc_color");
        this.type = EnumType.getType(nbt.func_74762_e("gtc_type"));
        this.dayFlash = nbt.func_74767_n("gtc_daily");
        this.nightFlash = nbt.func_74767_n("gtc_nightly");

        // path is kept in a local so it can be compared with the current field before the field is
        // overwritten.
        final String path = nbt.func_74779_i("gtc_path");
        this.o = nbt.func_74759_k("gtc_o");
        this.detected = nbt.func_74767_n("gtc_detected");

        //パスが変更されたかつ設定タイプがカスタムなら処理をする
        if (!this.path.contentEquals(path) && this.type.equals(EnumType.CUSTOM)) {
            //再初期化
            GTCLog.log("Custom Location changed.");
            // The field is set before applyCustomPath, so the new CycleCustom is built with this
            // path in place. An unchanged path, or a type other than CUSTOM, loads no script here.
            this.path = path;
            this.applyCustomPath();

        }
        // This runs even when no reload happened, so getPath() and the next save return the loaded
        // value.
        this.path = path;
        this.posX = nbt.func_74762_e("posX");
        this.posY = nbt.func_74762_e("posY");
        this.posZ = nbt.func_74762_e("posZ");

        GTCLog.log(this.toString());
        // The loaded color, police and number appear on the texture only after this redraw.
        this.remake();

    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
        // Packet data goes through the same reader as a disk load, so a changed path under CUSTOM
        // rebuilds the script here as well.
        func_145839_a(pkt.func_148857_g());
    }

    public void sendPacket() {
        // Sends only when field_145850_b is null or field_72995_K is false; otherwise the call
        // does nothing.
        if (this.field_145850_b == null || !this.field_145850_b.field_72995_K) {
            GTC.MOD_NETWORK.sendToAll(new PacketControl(this));
        }
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        System.out.println("アプデタグゲット");
        // The update tag is a full save, so every gtc_ key goes out with it.
        return func_189515_b(new NBTTagCompound());
    }

    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        return new SPacketUpdateTileEntity(this.field_174879_c, -1, this.func_189517_E_());
    }

    //ここから下はGetter/Setterが続く
    public int getG() {
        return g;
    }

    public void setG(int g) {
        this.g = g;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int[] getO() {
        return o;
    }

    /**
     * The array is stored as given; it must not be null because toString reads o.length.
     */
    public void setO(int[] o) {
        this.o = o;
    }

    public int getF() {
        return f;
    }

    public void setF(int f) {
        this.f = f;
    }

    public EnumType getType() {
        return type;
    }

    public void setType(EnumType type) {
        // Changing type does not call applyCustomPath, so switching to CUSTOM needs setPath or a
        // load to create cycleCustom.
        this.type = type;
    }

    public boolean isNightFlash() {
        return nightFlash;
    }

    public void setNightFlash(boolean nightFlash) {
        this.nightFlash = nightFlash;
    }

    public boolean isDayFlash() {
        return dayFlash;
    }

    public void setDayFlash(boolean dayFlash) {
        this.dayFlash = dayFlash;
    }

    public int getPolice() {
        return police;
    }

    public void setPolice(int police) {
        this.police = police;
        // Changing police or number redraws the texture at once.
        this.createTexture();
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        this.createTexture();
    }

    public int getTick() {
        return tick;
    }

    public void setTick(int tick) {
        // Setting 0 makes CONSTANT and CONSTANT_P run onStart on the next tick; a negative value
        // makes a waiting detection mode count up to 0 first.
        this.tick = tick;
    }

    public int getSubg() {
        return subg;
    }

    public void setSubg(int subg) {
        this.subg = subg;
    }

    public int getSuby() {
        return suby;
    }

    public void setSuby(int suby) {
        this.suby = suby;
    }

    public int getSubr() {
        return subr;
    }

    public void setSubr(int subr) {
        this.subr = subr;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public int getSubSignal() {
        return subSignal;
    }

    public void setSubSignal(int subSignal) {
        this.subSignal = subSignal;
    }

    public int getPVSignal() {
        return PVSignal;
    }

    public void setPVSignal(int PVSignal) {
        this.PVSignal = PVSignal;
    }

    public int getSubPVSignal() {
        return subPVSignal;
    }

    public void setSubPVSignal(int subPVSignal) {
        this.subPVSignal = subPVSignal;
    }

    public BufferedImage getTexture() {
        return texture;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        // Unlike setPolice and setNumber, this does not redraw; call remake() to show the new
        // colour.
        this.color = color;
    }

    public void setColor(int r, int g, int b) {
        // Each part must be within 0..255 or the Color constructor throws
        // IllegalArgumentException; the stored int carries alpha 255.
        this.color = new Color(r, g, b).getRGB();
    }

    public ResourceLocation getResource() {
        return resource;
    }

    public boolean hasResource() {
        return this.resource != null;
    }

    public void setResource(ResourceLocation r) {
        this.resource = r;
    }

    public EnumFacing getFacing() {
        return getDirection();
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String s) {
        this.path = s;
        // The custom script is rebuilt on every call, whatever the current type.
        this.applyCustomPath();
    }

    /**
     * 初期化されたpathに従ってスクリプトを読み込み、ｃカスタム信号制御の準備をする。
     */
    public void applyCustomPath() {
        try {
            // cycleCustom is replaced before ready() runs. If ready() fails, the new object stays
            // in place; if the constructor fails, the previous one is kept.
            this.cycleCustom = new CycleCustom(this);
            this.cycleCustom.ready();
        } catch (IOException | ScriptException e) {
            // Failures are only logged, and the caller is not told.
            GTCLog.error("Oops... スクリプトエラーが発生したようです…");
            GTCLog.error("例外: " + e.getLocalizedMessage());
        }
    }

    public boolean isDetected() {
        return detected;
    }

    public void setDetected(boolean detected) {
        // Setting false sends a detection-mode controller back to waiting on its next tick.
        this.detected = detected;
    }

    public ScriptEngineManager getSEManager() {
        return sem;
    }
    @Override
    public String toString() {
        // Every entry, the last included, ends with a comma. func_145839_a logs this string and
        // func_189515_b prints it.
        String res = "TileEntityControl->";
        res += "g=" + this.g + ",";
        res += "y=" + this.y + ",";
        res += "r=" + this.r + ",";
        res += "f=" + this.f + ",";
        res += "a=" + this.a + ",";
        res += "p=" + this.police + ",";
        res += "n=" + this.number + ",";
        res += "color=" + this.color + ",";
        res += "daily=" + this.dayFlash + ",";
        res += "nightly=" + this.nightFlash + ",";
        res += "type=" + this.type + ",";
        res += "path=" + this.path + ",";
        res += "tick=" + this.tick + ",";
        res += "detected=" + this.detected + ",";


        for (int i = 0; i < this.o.length; i++) {
            res += "o[" + i + "]=" + this.o[i] + ",";
        }


        return res;
    }

    @Override
    public boolean getDetected() {
        // Returns false whatever detected holds; isDetected() and isCycling() return the field
        // itself.
        return false;
    }

    @Override
    public void setDetected() {
        // This form can only set detected to true; clearing it takes setDetected(false).
        this.detected = true;
    }



}
