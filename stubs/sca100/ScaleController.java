/*
 * Stand-in for the sca100 Bluetooth scale SDK (vendor jar, not served): the link to the scales.
 * No scale is attached to this build, so a command goes nowhere.
 */
package sca100;

public class ScaleController {

    public void sendCommand(ScaleData scale, byte command) {
    }
}
