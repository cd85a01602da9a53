package app.settings;

import l6.e_2;
import l6.f_2;
import l6.h_2;
import l6.k_2;
import l6.l_2;
import l6.m_2;
import l6.q_2;

import t6.j_2;

/**
 * Static initializers run top to bottom, so the unkept k_2 instance is created before strategy,
 * and options is filled in last.
 */
public abstract class Settings {
    public static final l_2 logLevel = l_2.ALL;
    public static final l_2 globalLevel = l_2.GLOBAL_OFF;
    public static final m_2 mode = m_2.NORMAL;
    public static final f_2 flag = f_2.NONE;
    public static final q_2 updateMode = q_2.NONE;
    public static final int version = 1;
    public static final e_2 updatePolicy = e_2.UPDATE_ACCORDINGLY;

    static {
        // the instance is created but not kept
        new k_2();
    }

    public static final h_2 strategy = new h_2();
    public static final j_2 options;

    static {
        // The final options field is assigned once, after its fields are set.
        j_2 logger = new j_2();
        logger.enabled = false;
        logger.tag = "fetch2";
        options = logger;
    }
}
