package com.talvitor.work.data.remote.dto.driver

/** A route in the logistician's lists has the same shape as the driver's route. */
typealias RouteListOutDto = RouteOutDto
