// Stand-in for DCloud's HTML5+ runtime (host program, not served): the base of a plug-in feature.
package io.dcloud.common.DHInterface;

public class StandardFeature {
}
