/*
 * Fund row whose exibit count is set from a Number by find.
 */
package chain.modules.display.domain;

public class FundRow extends FundBase {

   private Integer exibitCount;
}
