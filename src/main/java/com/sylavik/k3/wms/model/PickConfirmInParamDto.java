/*
 * Wraps one MatchResultDto; the only constructor takes it, so there is no no-argument constructor,
 * though the setter can later replace it.
 */
package com.sylavik.k3.wms.model;

public class PickConfirmInParamDto {
    private MatchResultDto matchResultDto;//需要领取的单号

    public PickConfirmInParamDto(MatchResultDto matchResultDto) {
        this.matchResultDto = matchResultDto;
    }

    public MatchResultDto getMatchResultDto() {
        return matchResultDto;
    }

    public void setMatchResultDto(MatchResultDto matchResultDto) {
        this.matchResultDto = matchResultDto;
    }
}
