/*
 * Static logging calls at info, error and fatal level all go through one shared logger field. init
 * swaps in the logger that the pre-initialization event supplies, so only messages sent after init
 * reach it.
 */
package jp.evrinex.gtc.log;

import jp.evrinex.gtc.GTC;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * GTCのログ出力クラス。init前はModIDのロガーに書き込む。
 */
public class GTCLog {
    private static Logger logger = LogManager.getLogger(GTC.MODID);

    public static void init(FMLPreInitializationEvent e) {
        logger = e.getModLog();
    }

    public static void log(String message) {
        logger.info(message);
    }

    public static void error(String message) {
        logger.error(message);
    }

    public static void fatal(String message) {
        logger.fatal(message);
    }
}
