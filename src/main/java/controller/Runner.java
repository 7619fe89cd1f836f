/*
 * Holds the single EV3 instance shared by the program and runs the strategy that
 * RunStrategyCreator builds by calling its exec.
 */
package controller;

import controller.runstrategy.RunStrategy;
import controller.runstrategy.RunStrategyCreator;

import entity.EV3;

public class Runner {

    private final static EV3 _ev3 = new EV3();

    public static void run() {
        final RunStrategy strategy = RunStrategyCreator.create();
        strategy.exec();
    }

    public static EV3 getEV3() {
        return _ev3;
    }

}
