// Stand-in for the platform maker's library (no registry serves it): the base of the service domains.
package com.yqbsoft.laser.service.suppercore.supper;

public class BaseDomain {
}
