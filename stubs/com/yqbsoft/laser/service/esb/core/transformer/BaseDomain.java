// Stand-in for the platform maker's library (no registry serves it): the base of the service domains.
package com.yqbsoft.laser.service.esb.core.transformer;

public class BaseDomain {
}
