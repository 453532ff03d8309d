package com.garvimex.mobile.entiy.sub;

import java.io.Serializable;

/**
 * An entry of PlateNoInfos' province list; no members are used.
 */
public class Province implements Serializable {
}
