/*
 * Runs a JavaScript file as the controller behaviour. The constructor takes an engine from the
 * tile entity's manager and wraps the tile entity for scripts. ready() publishes the variables and
 * compiles the file at te.getPath(), and each cycle() refreshes the variables and evaluates the
 * compiled script again. Until ready() has succeeded, cycle() only logs an error.
 */
package jp.evrinex.gtc.control;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.script.Compilable;
import javax.script.CompiledScript;
import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptException;

import jp.evrinex.gtc.log.GTCLog;
import jp.evrinex.gtc.tileentity.TileEntityControl;

/**
 * カスタムの挙動を操る
 */
public class CycleCustom extends AbstractCycle {
    private ScriptEngine se;
    private CompiledScript cs;
    private ReadablePropertyControl data;

    public CycleCustom(TileEntityControl te) {
        super(te);
        // If no engine answers to "javascript", se is null: ready() then fails at the first put,
        // and cycle() throws its RuntimeException.
        se = te.getSEManager().getEngineByName("javascript");
        data = new ReadablePropertyControl(te);
    }

    /**
     * The variables are set before compiling so that they already exist in the engine scope; a
     * failure leaves cs unchanged, so isReady() stays false after a failed first attempt.
     */
    public void ready() throws IOException, ScriptException {
        setCallableVar();
        cs = compileScript(te.getPath());
    }

    public boolean isReady() {
        return this.cs != null;
    }

    public void sync(TileEntityControl te) {
        data.sync(te);
    }

    /**
     * Values are copied into this cycle's engine scope on each call, so scripts see a snapshot,
     * while "control" writes go through to the tile entity.
     */
    private void setCallableVar() {
        se.put("greenTime", te.getG());
        se.put("yellowTime", te.getY());
        se.put("redTime", te.getR());
        se.put("allRedTime", te.getA());
        se.put("optionValues", te.getO());
        se.put("tick", te.getTick());
        se.put("crossable", te.isCrossable());

        se.put("control", data);
    }

    /**
     * 指定されたJavaScriptファイルを読み込み、コンパイルを行います。
     * @param filename ファイル名
     * @return コンパイルしたスクリプト
     * @throws IOException ファイルが存在しない、またはコンパイルできない環境である
     * @throws ScriptException コンパイルに失敗した
     */
    private CompiledScript compileScript(String filename) throws IOException, ScriptException {
        File file = new File(filename);

        if(!file.exists()) {
            throw new IOException(filename + " is not found.");
        }

        if(!(se instanceof Compilable)) {
            throw new IOException(filename + " can't compile in this system!");
        }

        try (FileReader reader = new FileReader(filename)) {
            return ((Compilable) se).compile(reader);
        }
    }

    /**
     * サイクル回します
     */
    @Override
    public void cycle() {
        try {
            // Only ScriptException is caught below, so this RuntimeException and any other runtime
            // error reach the caller.
            if (!(se instanceof Invocable)) {
                throw new RuntimeException("This system is not supported Javascript!!");
            }
            if (this.cs == null) {
                GTCLog.error("スクリプトがコンパイルできていないのに呼び出されました。");
                return;
            }
            setCallableVar();
            // The compiled script evaluates in its engine's context, so it sees the values set
            // just above.
            cs.eval();
        } catch (ScriptException e) {
            e.printStackTrace();
        }
    }

    /**
     * このモードに切り替えられたときの信号初期化
     */
    @Override
    public void onStart() {
        // 何もしない
    }
}
