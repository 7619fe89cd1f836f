/*
 * Computes left and right motor outputs for a balancing two-wheeled drive, one step per control
 * call, using state feedback plus an integral term. Each step builds a reference vector from the
 * filtered forward command and a measured vector from the wheel angles and the gyro rate. It
 * weights their difference by K_F, scales the sum by the battery reading, splits it by the turn
 * command and clamps each side to ±100. Filter and integrator memory sits in static fields, so
 * init runs before the first step and calls must not overlap.
 */
package balancer;

public class Balancer {
    private static final float CMD_MAX = 100.0f;
    private static final float DEG2RAD = 0.01745329251994329576f;

    /**
     * Weight of the previous value in the wheel-angle low-pass filter, where filtered = (1 −
     * A_D)·new + A_D·old.
     */
    private static float A_D = 0.8f;
    /**
     * Weight of the previous value in the forward-command filter; at 0.996 a new command takes
     * many steps to settle.
     */
    private static float A_R = 0.996f;

    /**
     * Feedback weights in the same order as ref_state and measured_state; control reads four
     * elements, so a replacement array needs at least four.
     */
    private static float K_F[] = { -0.87030300f, -31.99780000f,
            -1.0409399f, -2.78873000f };
    private static float K_I = -0.44721000f;

    private static float K_PHIDOT = 62.5f;
    private static float K_THETADOT = 7.5f;

    private static float BATTERY_GAIN = 0.00108900f;
    private static float BATTERY_OFFSET = 0.625f;

    private static final float EXEC_PERIOD = 0.004f;

    /* Unit delay states */
    private static float ud_err_theta;
    private static float ud_psi;
    private static float ud_theta_lpf;
    private static float ud_theta_ref;
    private static float ud_thetadot_cmd_lpf;

    /**
     * Last clamped outputs, in [-100, 100], returned by getPwmL and getPwmR.
     */
    private static int pwm_l;
    private static int pwm_r;

    /* Reference and measured state vectors used in the feedback sum */
    private static float ref_state[] = new float[4];
    private static float measured_state[] = new float[4];

    public static final float getAD() {
        return A_D;
    }

    public static final void setAD(float a_d) {
        A_D = a_d;
    }

    public static final float getAR() {
        return A_R;
    }

    public static final void setAR(float a_r) {
        A_R = a_r;
    }

    /**
     * Returns the live array, so edits made by the caller change the gains that control uses.
     */
    public static final float[] getKF() {
        return K_F;
    }

    /**
     * Keeps a reference to the caller's array, so the caller's later edits take effect on the next
     * step.
     */
    public static final void setKF(float[] k_f) {
        K_F = k_f;
    }

    public static final float getKI() {
        return K_I;
    }

    public static final void setKI(float k_i) {
        K_I = k_i;
    }

    public static final float getKPhidot() {
        return K_PHIDOT;
    }

    public static final void setKPhidot(final float k_phidot) {
        K_PHIDOT = k_phidot;
    }

    public static final float getKThetadot() {
        return K_THETADOT;
    }

    public static final void setKThetadot(final float k_thetadot) {
        K_THETADOT = k_thetadot;
    }

    public static final float getBatteryGain() {
        return BATTERY_GAIN;
    }

    public static final void setBatteryGain(final float battery_gain) {
        BATTERY_GAIN = battery_gain;
    }

    public static final float getBatteryOffset() {
        return BATTERY_OFFSET;
    }

    public static void setBatteryOffset(final float battery_offset) {
        BATTERY_OFFSET = battery_offset;
    }

    /**
     * Clears only the filter and integrator memory; pwm_l and pwm_r keep their values until the
     * next control call.
     */
    public static final void init() {
        ud_err_theta = 0.00000000f;
        ud_theta_ref = 0.00000000f;
        ud_thetadot_cmd_lpf = 0.00000000f;
        ud_psi = 0.00000000f;
        ud_theta_lpf = 0.00000000f;
    }

    /*
     * Runs one control step (4 ms period) and updates pwm_l / pwm_r.
     */
    public static final void control(final float args_cmd_forward,
            final float args_cmd_turn, final float args_gyro,
            final float args_gyro_offset, final float args_theta_m_l,
            final float args_theta_m_r, final float args_battery) {
        float tmp_thetadot_cmd_lpf;
        float tmp_theta;
        float tmp_theta_lpf;
        float tmp_psidot;
        float tmp_pwm_r_limiter;
        float tmp_pwm_turn;
        float tmp_pwm_l_limiter;

        // A command of 100 starts at 7.5·(1 − 0.996) = 0.03 and approaches 7.5 over successive
        // steps.
        tmp_thetadot_cmd_lpf = args_cmd_forward / 100.00000000f * K_THETADOT
                * (1.00000000f - A_R) + A_R * ud_thetadot_cmd_lpf;
        // Mean of both wheel angles in radians, each offset by the gyro angle integrated up to the
        // previous step.
        tmp_theta = (DEG2RAD * args_theta_m_l + ud_psi + (DEG2RAD
                * args_theta_m_r + ud_psi)) * 0.50000000f;
        tmp_theta_lpf = (1.00000000f - A_D) * tmp_theta + A_D
                * ud_theta_lpf;
        tmp_psidot = (args_gyro - args_gyro_offset)
                * DEG2RAD;

        ref_state[0] = ud_theta_ref;
        ref_state[1] = 0.00000000f;
        ref_state[2] = tmp_thetadot_cmd_lpf;
        ref_state[3] = 0.00000000f;

        measured_state[0] = tmp_theta;
        measured_state[1] = ud_psi;
        // Rate of the filtered wheel angle over one step.
        measured_state[2] = (tmp_theta_lpf - ud_theta_lpf) / EXEC_PERIOD;
        measured_state[3] = tmp_psidot;

        tmp_pwm_r_limiter = 0.00000000f;
        for (int i = 0; i < 4; i++) {
            tmp_pwm_r_limiter += (ref_state[i] - measured_state[i]) * K_F[i];
        }

        // Adds the integral term, then divides by a battery scale; a reading of 8000 gives
        // 0.001089·8000 − 0.625 = 8.087. A zero scale gives infinity, which the clamp turns into
        // ±100, or NaN, which the int cast turns into 0.
        tmp_pwm_r_limiter = (K_I * ud_err_theta + tmp_pwm_r_limiter)
                / (BATTERY_GAIN * args_battery
                        - BATTERY_OFFSET) * 100.00000000f;

        // A turn command of 100 gives 62.5, which is added to the left output and subtracted from
        // the right.
        tmp_pwm_turn = args_cmd_turn / 100.00000000f * K_PHIDOT;

        tmp_pwm_l_limiter = tmp_pwm_r_limiter + tmp_pwm_turn;
        tmp_pwm_l_limiter = rt_SATURATE(tmp_pwm_l_limiter, -CMD_MAX, CMD_MAX);
        // The cast truncates toward zero, so 99.9 becomes 99 and −0.7 becomes 0.
        Balancer.pwm_l = (int) tmp_pwm_l_limiter;

        tmp_pwm_r_limiter -= tmp_pwm_turn;
        tmp_pwm_r_limiter = rt_SATURATE(tmp_pwm_r_limiter, -CMD_MAX, CMD_MAX);
        Balancer.pwm_r = (int) tmp_pwm_r_limiter;

        // New delay values go into temporaries first, because the error integral below still needs
        // the old ud_theta_ref; the reference angle integrates the filtered rate over one step.
        tmp_pwm_l_limiter = EXEC_PERIOD * tmp_thetadot_cmd_lpf + ud_theta_ref;
        tmp_pwm_turn = EXEC_PERIOD * tmp_psidot + ud_psi;
        // Accumulates (reference − measured angle)·0.004 for the K_I term.
        tmp_pwm_r_limiter = (ud_theta_ref - tmp_theta) * EXEC_PERIOD
                + ud_err_theta;

        ud_err_theta = tmp_pwm_r_limiter;
        ud_theta_ref = tmp_pwm_l_limiter;
        ud_thetadot_cmd_lpf = tmp_thetadot_cmd_lpf;
        ud_psi = tmp_pwm_turn;
        ud_theta_lpf = tmp_theta_lpf;
    }

    public static final int getPwmL() {
        return pwm_l;
    }

    public static final int getPwmR() {
        return pwm_r;
    }

    /*
     * Clamps sig to the range [ll, ul].
     */
    private static final float rt_SATURATE(final float sig, final float ll,
            final float ul) {
        // The upper bound is tested first, so 150 with bounds ±100 gives 100; a NaN input passes
        // through unchanged.
        return sig >= ul ? ul : sig <= ll ? ll : sig;
    }
}
