/*
 * Stand-in for the EV3 brick, which is a device and is not here. It answers leJOS's calls from the
 * brick to a port, its tacho port and a simulated motor regulator, which reaches an angle at once and
 * runs at a speed without turning. Every other member answers nothing.
 */
package ev3stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import lejos.hardware.Brick;
import lejos.hardware.BrickFinder;
import lejos.hardware.motor.MotorRegulator;
import lejos.hardware.port.Port;
import lejos.hardware.port.TachoMotorPort;

public final class StandInBrick implements InvocationHandler {

    private final String _name;
    private float _position;
    private float _velocity;

    private StandInBrick(final String name) {
        _name = name;
    }

    /**
     * Makes a new stand-in leJOS's default brick, so that leJOS searches for no brick.
     */
    public static void install() {
        BrickFinder.setDefault(proxy(Brick.class, new StandInBrick("EV3")));
    }

    private static <T> T proxy(final Class<T> type, final InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
    }

    @Override
    public Object invoke(final Object self, final Method method, final Object[] args) {
        switch (method.getName()) {
        case "getPort":
            return proxy(Port.class, new StandInBrick((String) args[0]));
        case "open":
            return proxy(TachoMotorPort.class, this);
        case "getRegulator":
            return proxy(MotorRegulator.class, this);
        case "getName":
            return _name;
        case "newMove":
            move((Float) args[0], (Integer) args[2]);
            return null;
        case "adjustSpeed":
            // The new speed takes the sign of the current velocity, so a motor standing still here
            // stays at zero.
            _velocity = Math.signum(_velocity) * (Float) args[0];
            return null;
        case "resetTachoCount":
            _position = 0;
            return null;
        case "getTachoCount":
            return Math.round(_position);
        case "getPosition":
            return _position;
        case "getCurrentVelocity":
            return _velocity;
        default:
            // Where the proxied method returns a primitive, this null makes the proxy throw
            // NullPointerException instead of giving a value.
            return null;
        }
    }

    private void move(final float speed, final int limit) {
        final String move;
        if (speed == 0 || Math.abs(limit) == Integer.MAX_VALUE) {
            _velocity = Math.signum(limit) * speed;
            move = speed == 0 ? "stop" : limit > 0 ? "forward" : "backward";
        } else {
            _position = limit;
            _velocity = 0;
            move = "to " + limit;
        }
        System.out.println(_name + ": " + move + " at " + Math.round(speed));
    }

}
